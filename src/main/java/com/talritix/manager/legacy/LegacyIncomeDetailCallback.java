/*
 * Declares one load call keyed by recipient_code; marked deprecated.
 */
package com.talritix.manager.legacy;

/**
 * 收入明细：按收款人编码加载。
 */
@Deprecated
public interface LegacyIncomeDetailCallback {
    void load(String recipient_code);
}
