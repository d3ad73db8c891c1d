/*
 * Reads and writes order-entry defaults, timing values, the user id and a cached configuration in
 * the "settings" SharedPreferences file, opened with MODE_MULTI_PROCESS on every call. Each setter
 * creates an editor, puts one or a few values and calls apply(), which updates the in-memory copy
 * at once and writes to disk in the background. Several options come in pairs: a Boolean switch
 * such as DEFAULT_VIA is stored beside a String value such as VIA, under a separate key.
 * getElapsedMinutes measures from the time saved by saveCurrentTimes, and getCurrentConfig parses
 * the JSON stored by setCurrentConfig.
 */
package com.talritix.manager.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.talritix.manager.model.entity.MMCoInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is marked deprecated but still works. Its file name matches PrefKeys.SETTINGS_NAME, so
 * both act on the same stored data.
 */
@Deprecated
public class SettingsStore {
    public static final String SETTINGS_NAME = "settings";
    public static final String FIRST = "first";
    public static final String VERSION_NAME = "version_name";
    public static final String VERSION_CODE = "version_code";
    public static final String SESSION = "session";
    public static final String USER = "user";
    public static final String IP_LIST = "ip_list";
    public static final String UID = "uid";
    public static final String PID = "pid";
    public static final String SEND_LOCATION = "send_location";
    public static final String CLIENT_ID = "client_id";
    public static final String IS_SUPERMAN = "is_superman";
    public static final String DEFAULT_PRINTER = "default_printer";

    public static final String DEFAULT_PRINTER_ADDRESS = "default_printer_address";
    public static final String WAYBILL_GUIDE = "waybill_guide";
    public static final String ADD_PARAMA = "add_parama";
    public static final String CAR_SCAN = "car_scan";
    private static final String NO_VALUE = "No";
    public static final String DEFAULT_END_STATION = "default_end_station";
    public static final String END_STATION = "end_station";
    public static final String DEFAULT_VIA = "default_via";
    public static final String CURRENT_TIMES = "current_times";
    public static final String CURRENT_MONTH = "current_month";

    // 时间间隔
    public static final String INTERVAL_TIMES = "interval_times";
    public static final String CURRENT_CONFIG = "current_config";
    /**
     * The key text must stay exactly "is_fist_create_waybill"; any change to it loses flags
     * already saved under this name.
     */
    public static final String IS_FIST_CREATE_WAYBILL = "is_fist_create_waybill";

    /**
     * 途经城市
     */
    public static final String VIA = "via";
    /**
     * 途经城市Key
     */
    public static final String VIA_KEY = "via_key";

    /**
     * 默认付款方式
     */
    public static final String DEFAULT_PAYMENT_METHOD = "default_payment_method";

    /**
     * 付款方式
     */
    public static final String PAYMENT_METHOD = "payment_method";

    /**
     * 默认配送方式
     */
    public static final String DEFAULT_CEE_MODE = "default_cee_mode";

    /**
     * 配送方式
     */
    public static final String CEE_MODE = "cee_mode";

    /**
     * 打印运单
     */
    public static final String PRINT_WAYBILL = "print_waybill";

    public static final String ADD_FOLLOW_TIME = "add_follow_time";

    public static final String CONTACTS_ACCOUNT = "contacts_account";


    /**
     * Ignores context and always returns 24 * 60 = 1440.
     */
    public static int getMinutesPerDay(Context context) {

        return 24 * 60;
    }

    /**
     * 保存时间间隔
     *
     * @param context
     * @param value   间隔
     */
    public static void setIntervalTimes(Context context, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The value is stored as an int, so read it back with getInt; reading it with a getter for
        // another type throws ClassCastException.
        editor.putInt(INTERVAL_TIMES, value);
        editor.apply();
    }

    /**
     * Stores the raw JSON text as given. getCurrentConfig reads the config from the object's
     * "data" member, so the whole object that contains "data" is what belongs here.
     */
    public static void setCurrentConfig(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CURRENT_CONFIG, value);
        editor.apply();
    }

    /**
     * 是否首次创建运单
     *
     * @param context
     * @return isFirstCreateWaybill
     */
    public static boolean isFirstCreateWaybill(Context context) {
        // Returns true until clearFirstCreateWaybill writes false. Nothing in this class writes
        // true back, so the flag only ever changes one way.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(IS_FIST_CREATE_WAYBILL, true);
    }

    /**
     * 清除首次创建运单的状态
     *
     * @param context
     */
    public static void clearFirstCreateWaybill(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_FIST_CREATE_WAYBILL, false);
        editor.apply();
    }

    /**
     * Passing null for value unboxes it for putBoolean and throws NullPointerException before
     * anything is stored.
     */
    public static void setDefaultEndStation(Context context, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DEFAULT_END_STATION, value);
        editor.apply();
    }

    /**
     * Returns false when the key is absent; the result is autoboxed from a primitive, so it is
     * never null.
     */
    public static Boolean getDefaultEndStation(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(DEFAULT_END_STATION, false);
    }

    /**
     * Holds the end-station text. Its Boolean switch under DEFAULT_END_STATION is saved
     * separately, and this class never changes one when the other is set.
     */
    public static void setEndStation(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(END_STATION, value);
        editor.apply();
    }

    public static String getEndStation(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        // An absent key and a stored empty value both come back as an empty string, so callers
        // cannot tell the two apart.
        return sharedPreferences.getString(END_STATION, "");
    }

    public static void setDefaultVia(Context context, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DEFAULT_VIA, value);
        editor.apply();
    }

    public static Boolean getDefaultVia(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(DEFAULT_VIA, false);
    }

    public static void setVia(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(VIA, value);
        editor.apply();
    }

    public static String getVia(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(VIA, "");
    }

    /**
     * VIA and VIA_KEY are separate entries, and setting one leaves the other as it was.
     */
    public static void setViaKey(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(VIA_KEY, value);
        editor.apply();
    }

    public static String getViaKey(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(VIA_KEY, "");
    }

    public static void setDefaultPaymentMethod(Context context, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DEFAULT_PAYMENT_METHOD, value);
        editor.apply();
    }

    public static Boolean getDefaultPaymentMethod(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(DEFAULT_PAYMENT_METHOD, false);
    }

    public static void setPaymentMethod(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PAYMENT_METHOD, value);
        editor.apply();
    }

    public static String getPaymentMethod(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PAYMENT_METHOD, "");
    }

    /**
     * Follows the same switch-and-value pattern as end station, via and payment method, with false
     * and "" as the defaults.
     */
    public static void setDefaultCeeMode(Context context, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DEFAULT_CEE_MODE, value);
        editor.apply();
    }

    public static Boolean getDefaultCeeMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(DEFAULT_CEE_MODE, false);
    }

    public static void setCeeMode(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CEE_MODE, value);
        editor.apply();
    }

    public static String getCeeMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(CEE_MODE, "");
    }

    /**
     * 当前时间距离保存时间过去的分钟数
     *
     * @param context
     * @return 分钟数
     */
    public static int getElapsedMinutes(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        // Falls back to the current time when nothing was saved, so before the first
        // saveCurrentTimes the result is 0, or 1 if a minute boundary passes between the two clock
        // reads.
        long value = sharedPreferences.getLong(CURRENT_TIMES, System.currentTimeMillis());
        // Both times are cut to whole minutes before subtracting. A saved 119,999 ms (minute 1)
        // and a current 120,001 ms (minute 2) give 1 though only 2 ms passed, while 60,000 and
        // 119,999 give 0. Dividing first keeps the values small enough for the int casts.
        int beginMinutes = (int) (value / 60000);
        int currentMinutes = (int) (System.currentTimeMillis() / 60000);
        // The result goes negative if the device clock is set back before the saved time.
        return currentMinutes - beginMinutes;
    }

    public static void saveCurrentTimes(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saves wall-clock milliseconds, the base that getElapsedMinutes measures from.
        editor.putLong(CURRENT_TIMES, System.currentTimeMillis());
        editor.apply();
    }

    public static MMCoInfo getCurrentConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        MMCoInfo coInfo = new MMCoInfo();
        String value = sharedPreferences.getString(CURRENT_CONFIG, "");
        // An absent key gives "", which skips parsing and returns an empty MMCoInfo.
        if (value.length() > 0) {
            JSONObject json;
            try {
                json = new JSONObject(value);
                // optJSONObject returns null when "data" is missing or is not an object, and that
                // null is passed straight to fromJson.
                coInfo.fromJson(json.optJSONObject("data"));
            } catch (JSONException e) {
                // Malformed JSON is only logged; the caller still gets the new, unfilled MMCoInfo
                // and never null.
                e.printStackTrace();
            }
        }
        return coInfo;
    }

    public static void setUid(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(UID, value);
        editor.apply();
    }

    public static String getUid(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        // Returns an empty string both when no uid was saved and after clearUserInfo.
        return sharedPreferences.getString(UID, "");
    }

    public static void markAddParama(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only ever writes true; nothing in this class resets ADD_PARAMA to false.
        editor.putBoolean(ADD_PARAMA, true);
        editor.apply();
    }

    public static void clearUserInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites these keys with empty strings instead of removing them. PID, CLIENT_ID,
        // IS_SUPERMAN, SESSION and the other entries keep their values.
        editor.putString(UID, "");
        editor.putString(USER, "");
        editor.putString(SEND_LOCATION, "");
        editor.apply();
    }

}
