/*
 * Deprecated callback passing four positional strings through one onResult method.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：四字符串
 */
@Deprecated
public interface LegacyQuadStringCallback {
    void onResult(String s1, String s2, String s3, String s4);
}
