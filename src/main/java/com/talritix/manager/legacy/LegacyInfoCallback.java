/*
 * Deprecated single-string onError callback that a lambda can implement.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：单字符串
 */
@Deprecated
public interface LegacyInfoCallback {
    void onError(String message);
}
