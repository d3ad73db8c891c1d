/*
 * Wraps MobclickAgent calls for lifecycle hooks, named events, error events and profile sign-in
 * and sign-off. init turns off debug mode and uncaught-exception capture. Sign-in ids are built
 * from a prefixed format string and passed through CryptoUtil.md5 before reaching onProfileSignIn.
 */
package assistant.common.util;

import android.content.Context;
import android.util.Log;

import com.talritix.library.util.CryptoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static String TAG = "MobclickAgent";

    public static void init() {
        MobclickAgent.setDebugMode(false);
        // Passing false means MobclickAgent does not capture uncaught exceptions; init uses the
        // same public setter that callers can use later.
        setCatchExceptions(false);
    }

    public static void onResume(Context context) {
        if (context != null) {
            try {
                // Exceptions from the agent are printed, not rethrown, so the caller's lifecycle
                // method keeps running.
                MobclickAgent.onResume(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能事件
     */
    public static void trackEvent(Context context, String label) {
        if (context != null) {
            Log.d(TAG, "onEvent: " + label);
            MobclickAgent.onEvent(context, label);
        }
    }

    /**
     * 异常
     */
    public static void trackError(Context context, String type, String content) {
        // type and content become two attributes of a single "error_info" event.
        Map<String, String> value = new HashMap<>();
        value.put("type", type);
        value.put("content", content);
        MobclickAgent.onEvent(context, "error_info", value);
    }

    public static void signInManager(String id) {
        // For example, id "42" is formatted as "manager___42" before CryptoUtil.md5.
        profileSignIn(CryptoUtil.md5(String.format("manager___%s", id)));
    }

    public static void signInAssistant(String managerPhone, String assistantId) {
        // For example, phone "138" and id "7" give "assistant___138___7", so assistant strings
        // never match the manager prefix.
        profileSignIn(CryptoUtil.md5(String.format("assistant___%s___%s", managerPhone, assistantId)));
    }

    private static void profileSignIn(String id) {
        Log.d(TAG, "signIn: " + id);
        MobclickAgent.onProfileSignIn(id);
    }

    /**
     * 捕获异常
     */
    public static void setCatchExceptions(boolean enabled) {

        MobclickAgent.setCatchUncaughtExceptions(enabled);

    }

    public static void signOff() {
        Log.d(TAG, "signOff");
        MobclickAgent.onProfileSignOff();
    }

    public static void onPause(Context context) {
        if (context != null) {
            try {
                MobclickAgent.onPause(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
