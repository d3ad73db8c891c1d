/*
 * Deprecated; onResult is overloaded for three strings and for four strings, so both must be
 * implemented.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：三字符串/四字符串
 */
@Deprecated
public interface LegacyStringsCallback {
    void onResult(String s1, String s2, String s3);
    void onResult(String s1, String s2, String s3, String s4);
}
