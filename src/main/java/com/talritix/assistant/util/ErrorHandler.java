/*
 * Reads and writes the login state kept under the settings group of SettingsStore. A user counts
 * as logged in when any of uid, telephone or bind_tms is non-empty, and the other readiness checks
 * all return that same answer. Login code stores values through the setters, and clearUserData
 * empties them.
 */
package com.talritix.assistant.util;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;

/**
 * 助手端的登录状态：当前用户 uid、手机号登录的手机号、绑定的 TMS 账号和推送别名，都存在设置 settings 里。
 * 没有登录信息时不发需要登录的请求。
 */
public class ErrorHandler {

    private static final String GROUP = "settings";
    private static final String KEY_UID = "uid";
    private static final String KEY_TELEPHONE = "uphone";
    private static final String KEY_BIND_TMS = "bind_tms";
    private static final String KEY_PUSH_ALIAS = "push_alias";

    public static String getUid() {
        return SettingsStore.getString(GROUP, KEY_UID);
    }

    public static String getDeviceId() {
        return AppConfig.getDeviceId();
    }

    public static boolean isLoggedIn() {
        // Any one of the three is enough; for example, a stored telephone with no uid still counts
        // as logged in.
        return !TextUtils.isEmpty(getUid())
                || !TextUtils.isEmpty(SettingsStore.getString(GROUP, KEY_TELEPHONE))
                || !TextUtils.isEmpty(SettingsStore.getString(GROUP, KEY_BIND_TMS));
    }

    public static boolean isSuccess() {
        return isLoggedIn();
    }

    public static boolean isReady() {
        return isLoggedIn();
    }

    public static boolean canRequest() {
        return isLoggedIn();
    }

    public static boolean canFetchGlobalInfo() {
        return isLoggedIn();
    }

    public static void setTelephone(String telephone) {
        SettingsStore.putString(GROUP, KEY_TELEPHONE, telephone);
    }

    /**
     * 手机号绑定了 TMS 账号时，登录答复里的 bind_tms 原样保存。
     */
    public static void setBindTms(String bindTms) {
        SettingsStore.putString(GROUP, KEY_BIND_TMS, bindTms);
    }

    /**
     * This only stores bindTms and does nothing else.
     */
    public static void handle(String bindTms) {
        setBindTms(bindTms);
    }

    public static void setPushAlias(String alias) {
        SettingsStore.putString(GROUP, KEY_PUSH_ALIAS, alias);
    }

    public static String getPushAlias() {
        return SettingsStore.getString(GROUP, KEY_PUSH_ALIAS);
    }

    /**
     * 退出登录：清掉 uid、手机号、绑定的 TMS 账号和推送别名，以及登录页存下的登录方式和密码，
     * 启动页据此回到登录页（企业编号、账号、手机号留着填入登录页）。
     */
    public static void clearUserData() {
        // Values are overwritten with empty strings rather than removed, and isLoggedIn treats an
        // empty string as missing.
        SettingsStore.putString(GROUP, KEY_UID, "");
        SettingsStore.putString(GROUP, KEY_TELEPHONE, "");
        SettingsStore.putString(GROUP, KEY_BIND_TMS, "");
        SettingsStore.putString(GROUP, KEY_PUSH_ALIAS, "");
        // These two entries live in a different settings group from the four above.
        SettingsStore.putString("152e071200d0435c", "is_login", "");
        SettingsStore.putString("152e071200d0435c", "7ea66ed886cd445d", "");
    }
}
