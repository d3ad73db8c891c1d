package com.talritix.manager.legacy;

/**
 * 回调接口：三字符串 + 无参 + 单字符串
 */
@Deprecated
public interface LegacyStringTripleCallback {
    void submitWithdraw(String bankCard, String tradeMoney, String payPwd);
    /**
     * Both the no-argument card load and the single-string withdraw check must be implemented.
     */
    void loadCards();
    void checkWithdraw(String message);
}
