/*
 * Deprecated callback with three onResult overloads chosen by argument count: three strings, eight
 * strings, or one string plus a ValueCallback2. All three must be implemented.
 */
package com.talritix.manager.legacy;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 回调接口：三字符串/八字符串/字符串+回调
 */
@Deprecated
public interface LegacyEightStringCallback {
    void onResult(String s1, String s2, String s3);
    void onResult(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8);
    void onResult(String s1, ValueCallback2 callback);
}
