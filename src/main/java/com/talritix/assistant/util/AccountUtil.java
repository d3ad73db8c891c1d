/*
 * Reads the stored bind_tms to decide whether the account is bound. An empty value or the literal
 * "{}" counts as unbound, so "{}" gives false.
 */
package com.talritix.assistant.util;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;

/**
 * 助手账号是否绑定了 TMS 账号：看登录时保存的 bind_tms（见 ErrorHandler.setBindTms）
 */
public class AccountUtil {

    public static boolean isAssAccountBound() {
        String bindTms = SettingsStore.getString("settings", "bind_tms");
        return !TextUtils.isEmpty(bindTms) && !TextUtils.equals(bindTms, "{}");
    }
}
