/*
 * Deprecated single-method callback taking three strings, so a lambda can implement it.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：三字符串
 */
@Deprecated
public interface LegacyTripleStringCallback {
    void onResult(String s1, String s2, String s3);
}
