/*
 * Deprecated; onResult receives card holder, card number and opening bank, in that order.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：三字符串
 */
@Deprecated
public interface LegacyThreeStringCallback {
    void onResult(String cardHolder, String cardNum, String openBank);
}
