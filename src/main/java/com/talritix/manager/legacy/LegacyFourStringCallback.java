package com.talritix.manager.legacy;

/**
 * 回调接口：四字符串
 */
@Deprecated
public interface LegacyFourStringCallback {
    void resetPassword(String s1, String s2, String s3, String s4);
}
