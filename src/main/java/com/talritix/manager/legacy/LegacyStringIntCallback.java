/*
 * Deprecated callback whose one onResult takes a string and then an int.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：字符串+整型
 */
@Deprecated
public interface LegacyStringIntCallback {
    void onResult(String s, int i);
}
