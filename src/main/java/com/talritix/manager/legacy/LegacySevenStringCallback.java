/*
 * Deprecated callback whose single onResult takes seven positional strings.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：七字符串
 */
@Deprecated
public interface LegacySevenStringCallback {
    void onResult(String s1, String s2, String s3, String s4, String s5, String s6, String s7);
}
