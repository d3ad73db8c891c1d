/*
 * Static key-value access to named SharedPreferences files, where group is the file name. Reads go
 * through getAll() and convert whatever type is stored, so a value written as one type can be read
 * as another. Writes all go through put, which picks the editor method from the value's runtime
 * type. put commits synchronously only when the first mode argument is 1. The many same-shaped
 * aliases delegate to these two paths, and the trailing mode argument affects writes only.
 */
package assistant.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import assistant.common.util.AppConfig;

/**
 * 按 group（SharedPreferences 文件名）和 key 存取设置。
 * 末尾的 mode 可省略；写入时 mode 为 1 则立即 commit()，否则 apply()。
 */
public class SettingsStore {

    /**
     * Passing this as the first mode value makes put write with commit, which waits for the disk
     * write. Any other value, or no value, uses apply.
     */
    private static final int MODE_COMMIT = 1;

    /**
     * 能与 JSON 文本互转的数据，按文本存取。
     */
    public interface JsonModel {
        /**
         * put stores a JsonModel as the text from toJSON. Reading returns that text, and callers
         * rebuild the object with fromJSON.
         */
        String toJSON();

        void fromJSON(String json);
    }

    private static SharedPreferences prefs(String group) {
        return AppConfig.getContext().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    /**
     * Reads from the whole map rather than a typed getter, so a stored type never causes a cast
     * error. A missing key gives null.
     */
    private static Object read(String group, String key) {
        return prefs(group).getAll().get(key);
    }

    // ---- 读取 ----

    public static String get(String group, String key) {
        // A missing key reads as the empty string.
        return getString(group, key, "");
    }

    /**
     * Like every getter here, this ignores mode.
     */
    public static String get(String group, String key, int[] mode) {
        return getString(group, key, "");
    }

    public static String get(String group, String key, String defValue, int... mode) {
        return getString(group, key, defValue);
    }

    public static int get(String group, String key, int defValue, int... mode) {
        return getInt(group, key, defValue);
    }

    public static long get(String group, String key, long defValue, int... mode) {
        return getLong(group, key, defValue);
    }

    public static boolean get(String group, String key, boolean defValue, int... mode) {
        return getBoolean(group, key, defValue);
    }

    public static String getString(String group, String key, int... mode) {
        return getString(group, key, "");
    }

    public static String getString(String group, String key, String defValue, int... mode) {
        Object value = read(group, key);
        // Any stored type is turned into text: a stored int 5 reads as "5" and a boolean true as
        // "true".
        return value == null ? defValue : String.valueOf(value);
    }

    public static Integer getInt(String group, String key, int defValue, int... mode) {
        Object value = read(group, key);
        // Stored numbers are converted with intValue. Text is parsed, and text that cannot be
        // parsed, such as "abc", falls back to defValue.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defValue : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long getLong(String group, String key, long defValue, int... mode) {
        Object value = read(group, key);
        // A stored float is truncated toward zero by longValue, so 2.9f reads as 2.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? defValue : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static boolean getBoolean(String group, String key, boolean defValue, int... mode) {
        Object value = read(group, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Text other than "true" (in any letter case) reads as false, not defValue, and so does a
        // stored number.
        return value == null ? defValue : Boolean.parseBoolean(value.toString());
    }

    public static String getValue(String group, String key, int... mode) {
        return getString(group, key, "");
    }

    public static String getValue(String group, String key, String defValue, int... mode) {
        return getString(group, key, defValue);
    }

    public static String getSetting(String group, String key, int... mode) {
        return getString(group, key, "");
    }

    public static String getSetting(String group, String key, String defValue, int... mode) {
        return getString(group, key, defValue);
    }

    public static String getStringOrDefault(String group, String key, String defValue, int... mode) {
        return getString(group, key, defValue);
    }

    public static String getStringWithDefault(String group, String key, String defValue, int... mode) {
        return getString(group, key, defValue);
    }

    public static String getUid(String group, String key, int... mode) {
        return getString(group, key, "");
    }

    public static boolean getFlag(String group, String key, boolean defValue, int... mode) {
        return getBoolean(group, key, defValue);
    }

    public static boolean isEnabled(String group, String key, boolean defValue, int... mode) {
        return getBoolean(group, key, defValue);
    }

    public static boolean readBoolean(String group, String key, boolean defValue, int... mode) {
        return getBoolean(group, key, defValue);
    }

    /**
     * 推送开关，未关闭时为开。
     */
    public static boolean isPushEnabled() {
        // Push stays enabled until false is stored under settings/push_enabled.
        return getBoolean("settings", "push_enabled", true);
    }

    // ---- 写入 ----

    public static void put(String group, String key, Object value, int... mode) {
        // Each call opens its own editor, so one put changes exactly one key.
        SharedPreferences.Editor editor = prefs(group).edit();
        // A null value removes the key. Otherwise the first matching type among Boolean, Integer,
        // Long, Float and JsonModel picks the editor method. Anything else, including Short or
        // Double, is stored as toString text, so a Double 1.5 becomes "1.5".
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof JsonModel) {
            editor.putString(key, ((JsonModel) value).toJSON());
        } else {
            // Strings fall through to this branch and are stored unchanged.
            editor.putString(key, value.toString());
        }
        // An empty mode array, as when the argument is omitted, also means apply.
        if (mode.length > 0 && mode[0] == MODE_COMMIT) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * The aliases below add no behavior. The typed ones only box the primitive before put, and the
     * boxed type decides the stored type, so putInt stores an int and putLong a long.
     */
    public static void putString(String group, String key, String value, int... mode) {
        put(group, key, value, mode);
    }

    public static void putInt(String group, String key, int value, int... mode) {
        put(group, key, value, mode);
    }

    public static void putLong(String group, String key, long value, int... mode) {
        put(group, key, value, mode);
    }

    public static void putBoolean(String group, String key, boolean value, int... mode) {
        put(group, key, value, mode);
    }

    public static void putValue(String group, String key, Object value, int... mode) {
        put(group, key, value, mode);
    }

    public static void save(String group, String key, Object value, int... mode) {
        put(group, key, value, mode);
    }

    public static void saveString(String group, String key, String value, int... mode) {
        put(group, key, value, mode);
    }

    public static void saveValue(String group, String key, Object value, int... mode) {
        put(group, key, value, mode);
    }

    public static void writeValue(String group, String key, Object value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setValue(String group, String key, Object value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setString(String group, String key, String value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setInt(String group, String key, int value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setBoolean(String group, String key, boolean value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setFlag(String group, String key, boolean value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setEnabled(String group, String key, boolean value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setSetting(String group, String key, Object value, int... mode) {
        put(group, key, value, mode);
    }

    public static void setHost(String group, String key, String value, int... mode) {
        put(group, key, value, mode);
    }

    public static void recordEvent(String group, String key, String value, int... mode) {
        put(group, key, value, mode);
    }
}
