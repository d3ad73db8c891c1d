/*
 * Writes the logged-in user's profile fields into the settings group of the store and blanks them
 * again on logout, behind a lazily created singleton.
 */
package com.talritix.manager.home.menu;

import com.youzan.androidsdk.YouzanSDK;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.CookiesManager;
import assistant.common.util.AppConfig;

import org.json.JSONObject;

/**
 * Class for manage app settings.
 */

public class SettingsManager {
    /**
     * Created once by getInstance, with double-checked locking on the class.
     */
    private static SettingsManager instance = null;

    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clear the stored value of a setting
     */

    private void clearSetting(String key) {
        // Clearing overwrites the value with an empty string instead of removing the key.
        SettingsStore.put("settings", key, "");
    }

    /**
     * Save JSON value pair, or an empty value if the key is absent
     */

    private void saveSetting(JSONObject json, String key) {
        String value = "";

        // An absent key still overwrites the old value with an empty string, so a field missing
        // from a new login does not keep the previous user's value.
        if (json.has(key)) {
            value = json.optString(key);
        }

        SettingsStore.put("settings", key, value);
    }

    /**
     * Save User Info
     * @param json user JSON data
     */

    public void saveUserInfo(JSONObject json) {
        // A null object saves nothing and leaves all prior values in place.
        if (json != null) {
            saveSetting(json, "uname");
            saveSetting(json, "uphone");
            saveSetting(json, "group_points");
            saveSetting(json, "home_cfg_pro");
            saveSetting(json, "is_superman");
            saveSetting(json, "inner_user");
            saveSetting(json, "ad_window_info");
        }
    }

    /**
     * Blanks more keys than saveUserInfo writes, including credentials, ids and order and contract
     * state, so those settings are reset too.
     */
    public void logout() {
        // clear cookies
        CookiesManager.getInstance().clearAll();

        // clear user info
        clearSetting("uname");
        clearSetting("uphone");
        clearSetting("username");
        clearSetting("password");
        clearSetting("group_points");
        clearSetting("home_cfg_pro");
        clearSetting("is_superman");
        clearSetting("inner_user");
        clearSetting("uid");
        clearSetting("pid");

        clearSetting("cname");
        clearSetting("start_address");
        clearSetting("start_phone");

        clearSetting("order_num_key");

        clearSetting("use_status");

        clearSetting("is_sign_loan_contract");

        clearSetting("ad_window_info");

        // Also ends the SDK's user session, using the application context.
        YouzanSDK.userLogout(AppConfig.getContext());
    }
}
