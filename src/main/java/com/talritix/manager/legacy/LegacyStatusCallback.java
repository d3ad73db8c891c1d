/*
 * Deprecated single-string onError callback; its one abstract method makes it lambda-compatible.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：单字符串
 */
@Deprecated
public interface LegacyStatusCallback {
    void onError(String message);
}
