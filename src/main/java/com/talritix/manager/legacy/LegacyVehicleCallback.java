/*
 * Deprecated; pairs an argument-free onResult with onError(String), and both must be implemented.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：无参/单字符串
 */
@Deprecated
public interface LegacyVehicleCallback {
    void onResult();
    void onError(String message);
}
