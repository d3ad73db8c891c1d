/*
 * Deprecated; load takes a car batch, a page and a per-page count.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：字符串+两整型
 */
@Deprecated
public interface LegacyStringIntIntCallback {
    void load(String carBatch, int page, int perPage);
}
