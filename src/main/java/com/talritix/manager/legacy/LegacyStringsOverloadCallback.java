/*
 * Deprecated; the onResult overloads take either one string or three, chosen by argument count.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：单三字符串重载
 */
@Deprecated
public interface LegacyStringsOverloadCallback {
    void onResult(String s);
    void onResult(String s1, String s2, String s3);
}
