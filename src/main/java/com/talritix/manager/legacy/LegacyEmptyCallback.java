/*
 * Deprecated single no-argument callback, so a lambda or method reference can implement it.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：空回调
 */
@Deprecated
public interface LegacyEmptyCallback {
    void onResult();
}
