package assistant.common.log;

import android.util.Log;

import assistant.common.util.AppConfig;

public class Logger {
    private static final String TAG = "manager";
    private static boolean loggingEnabled = ! AppConfig.isReleaseBuild();

    public static void debug(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
        FileLogger.getInstance().log(TAG, message);
    }

    public static void debug(String tag, String message) {

        if (tag == null) tag = TAG;
        if (loggingEnabled) {
            Log.d(tag, message);
        }
        FileLogger.getInstance().log(tag, message);
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void debug2(String tag, String message) {
        if (tag == null) tag = TAG;

        if (loggingEnabled) {
            Log.d(tag, message);
        }
        FileLogger.getInstance().log(tag, message);
    }

    public static void error(String message) {
        if (loggingEnabled) {
            Log.e(TAG, message);
        }
        FileLogger.getInstance().log(TAG, message);
    }

    public static void info(String tag, String message) {

        if (tag == null) tag = TAG;

        if (loggingEnabled) {
            Log.i(tag, message);
        }
        FileLogger.getInstance().log(tag, message);
    }

    public static void verbose(String message) {
        if (loggingEnabled) {
            Log.v(TAG, message);
        }
        FileLogger.getInstance().log(TAG, message);
    }

    public static void warn(String tag, String message) {
        if (tag == null) tag = TAG;

        if (loggingEnabled) {
            Log.w(tag, message);
        }
        FileLogger.getInstance().log(TAG, message);
    }

    public static void warn(String message) {
        warn(TAG, message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void e(String tag, String message) {
        if (tag == null) tag = TAG;

        if (loggingEnabled) {
            Log.e(tag, message);
        }
        FileLogger.getInstance().log(tag, message);
    }

}
