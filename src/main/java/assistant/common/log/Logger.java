package assistant.common.log;

import android.util.Log;

import assistant.common.util.AppConfig;

public class Logger {
    private static final String TAG = "manager";
    private static boolean loggingEnabled = ! AppConfig.isReleaseBuild();

    public static void debug(String string) {
        if (loggingEnabled) {
            Log.d(TAG, string);
        }
        FileLogger.getInstance().log(TAG, string);
    }

    public static void debug(String what, String string) {

        if (what == null) what = "manager";
        if (loggingEnabled) {
            Log.d(what, string);
        }
        FileLogger.getInstance().log(what, string);
    }

    public static void info(String string) {
        info(TAG, string);
    }

    public static void debug2(String what , String string) {
        if (what == null) what = "manager";

        if (loggingEnabled) {
            Log.d(what, string);
        }
        FileLogger.getInstance().log(what, string);
    }

    public static void error(String string) {
        if (loggingEnabled) {
            Log.e(TAG, string);
        }
        FileLogger.getInstance().log(TAG, string);
    }

    public static void info(String what, String string) {

        if (what == null) what = "manager";

        if (loggingEnabled) {
            Log.i(what, string);
        }
        FileLogger.getInstance().log(what, string);
    }

    public static void verbose(String string) {
        if (loggingEnabled) {
            Log.v(TAG, string);
        }
        FileLogger.getInstance().log(TAG, string);
    }

    public static void warn(String what, String string) {
        if (what == null) what = "manager";

        if (loggingEnabled) {
            Log.w(what, string);
        }
        FileLogger.getInstance().log(TAG, string);
    }

    public static void warn(String string) {
        warn(TAG, string);
    }

    public static void d(String what, String string) {
        debug(what, string);
    }

    public static void e(String what, String string) {
        if (what == null) what = "manager";

        if (loggingEnabled) {
            Log.e(what, string);
        }
        FileLogger.getInstance().log(what, string);
    }

}
