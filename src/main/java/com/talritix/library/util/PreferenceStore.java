/*
 * Static access to SharedPreferences, where the namespace names the preferences file. init must
 * run first, since every access goes through the stored application context.
 */
package com.talritix.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按命名空间（SharedPreferences 文件名）和 key 存取字符串，使用前先 {@link #init(Context)}。
 * 末尾的 mode 为 1 时立即 commit()，否则 apply()
 */
public class PreferenceStore {

    /**
     * 能存成字符串并从字符串恢复的对象
     */
    public interface Persistable {
        void restore(String configString);

        String serialize();
    }

    /**
     * Holding the application context rather than an activity keeps the stored reference from
     * outliving an activity.
     */
    private static Context appContext;

    public static void init(Context context) {
        // Falls back to the given context when it has no application context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences prefs(String namespace) {
        // Before init, appContext is null and this throws NullPointerException.
        return appContext.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    public static String getString(String namespace, String key) {
        return getString(namespace, key, "");
    }

    public static String getString(String namespace, String key, String defValue) {
        return prefs(namespace).getString(key, defValue);
    }

    public static void putString(String namespace, String key, String value, int... mode) {
        SharedPreferences.Editor editor = prefs(namespace).edit().putString(key, value);
        // Only the first extra argument is read; commit writes synchronously and its result is
        // dropped, while apply writes in the background.
        if (mode != null && mode.length > 0 && mode[0] == 1) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static int getInt(String namespace, String key, int defValue) {
        return prefs(namespace).getInt(key, defValue);
    }

    public static boolean putInt(String namespace, String key, int value) {
        // Integers always commit synchronously, and the result tells whether the write succeeded.
        return prefs(namespace).edit().putInt(key, value).commit();
    }
}
