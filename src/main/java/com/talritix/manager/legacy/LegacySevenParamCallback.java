/*
 * Deprecated; submit passes a type, a time range, a money range, a page and a count, while
 * loadDetail takes no arguments.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：五字符串+两整型 / 成功回调
 */
@Deprecated
public interface LegacySevenParamCallback {
    void submit(String opType, String tradeTimeFrom, String tradeTimeTo, String tradeMoneyFrom, String tradeMoneyTo, int page, int count);
    void loadDetail();
}
