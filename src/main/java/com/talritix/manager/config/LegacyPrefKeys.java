/*
 * Names the preference file and keys of the older storage layout; the interface is deprecated and
 * holds only plain string constants.
 */
package com.talritix.manager.config;

/**
 * 原有的SP 数据列表
 */

@Deprecated
public interface LegacyPrefKeys {

    /**
     * This is the same "settings" file name used in PrefKeys and SettingsStore, so all three reach
     * one file.
     */
    public static final String SETTINGS_NAME = "settings";

    public static final String UID = "uid";
    public static final String IS_SUPERMAN = "is_superman";
    public static final String CLIENT_ID = "client_id";
    public static final String WAYBILL = "waybill";
    public static final String LABEL = "label";
    /**
     * Keys are case-sensitive, so "SMSService" and "scanType" must keep their mixed case to read
     * values stored under them.
     */
    public static final String SMS_SERVICE = "SMSService";
    public static final String UNAME = "uname";
    public static final String UPHONE = "uphone";
    public static final String SCAN_TYPE = "scanType";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    /** 第一次使用的版本 标识*/
    public static final String FIRST_OPEN = "first_open";
    /** 上一次运行的版本 */
    public static final String VERSION_CODE = "version_code";
    public static final String COOKIES = "cookies";
    public static final String GOODS_SERIAL_NUM_ENABLE = "goods_serial_num_enable";
    public static final String SHUTTLE_ENABLE = "shuttle_enable";

}
