/*
 * Deprecated callback with one onResult that takes two positional strings.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：双字符串
 */
@Deprecated
public interface LegacyTwoStringCallback {
    void onResult(String s1, String s2);
}
