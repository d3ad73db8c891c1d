/*
 * Deprecated; resetPassword takes type, verify code, old password and new password, in that order.
 */
package com.talritix.manager.legacy;

/**
 * 回调接口：四字符串
 */
@Deprecated
public interface LegacyFourStringCallback {
    void resetPassword(String type, String verifyCode, String oldPassword, String newPassword);
}
