package com.talritix.manager.legacy;

/**
 * 回调接口：五字符串+两整型 / 成功回调
 */
@Deprecated
public interface LegacySevenParamCallback {
    /**
     * Five strings followed by two ints; the no-argument overload signals success without data.
     */
    void submit(String s1, String s2, String s3, String s4, String s5, int i1, int i2);
    void loadDetail();
}
