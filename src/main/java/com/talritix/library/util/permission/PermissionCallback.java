/*
 * Receives the single outcome of one PermissionManager request: either every permission was
 * granted, or the first one was denied.
 */
package com.talritix.library.util.permission;

/**
 * 运行时权限申请的结果。
 */
public interface PermissionCallback {

    void onGranted();

    /**
     * @param permission 第一个被拒绝的权限
     */
    void onDenied(String permission);
}
