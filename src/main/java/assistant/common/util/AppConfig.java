/*
 * Process-wide static access to the Application, the foreground activity, the server base URL,
 * build and manifest settings, device facts, user settings, the login session and logging. init
 * registers lifecycle callbacks that track the latest created or resumed activity and count
 * started activities. If init was never called, the first getApplication call finds the
 * Application by reflection and runs init itself. Most other members go through getContext(), so
 * they depend on that lookup succeeding. Logout clears the session keys and then restarts at the
 * launcher activity.
 */
package assistant.common.util;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 应用全局配置：应用上下文、当前界面、服务器地址、构建配置、日志与会话。
 * <p>
 * 服务器地址是一项设置：先取偏好 {@code app_config/server_url}，再取系统属性
 * {@code app.server.url}，再取环境变量 {@code APP_SERVER_URL}。
 */
public class AppConfig {
    private static final String TAG = "AppConfig";

    private static final String CONFIG_NAME = "app_config";
    private static final String KEY_SERVER_URL = "server_url";
    private static final String PROP_SERVER_URL = "app.server.url";
    private static final String ENV_SERVER_URL = "APP_SERVER_URL";
    /**
     * Used last in getHost, when no preference, property or environment value is set.
     */
    private static final String DEFAULT_SERVER_URL = "http://localhost:8080/";
    private static final String PROP_ENV_NAME = "app.env";

    private static final String SETTINGS_NAME = "settings";
    private static final String KEY_UID = "uid";
    private static final String KEY_SESSION = "session";

    private static Application application;
    /**
     * Held weakly, so this static field does not keep an activity in memory; get() may return
     * null.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Count of activities started but not yet stopped; any value above zero means some activity is
     * visible.
     */
    private static int startedCount = 0;
    /**
     * Shared generator for the random suffix of log ids.
     */
    private static final Random random = new Random();

    private AppConfig() {
    }

    /**
     * 由 Application.onCreate 调用；未调用时首次取上下文会从进程里取得 Application。
     */
    public static synchronized void init(Application app) {
        // A repeated call with the same Application returns early, so callbacks are registered
        // only once for it.
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both creation and resume mark an activity as current, so the most recently
                // created or resumed one wins.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Never drops below zero. This matters when init ran after some activities had
                // started, because their later stops are still reported.
                if (startedCount > 0) {
                    startedCount--;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still the current one, so destroying a
                // background activity keeps the foreground reference.
                if (currentActivity.get() == activity) {
                    currentActivity.clear();
                }
            }
        });
    }

    public static Application getApplication() {
        if (application == null) {
            try {
                // ActivityThread.currentApplication is reached by reflection. On failure the error
                // is logged and application stays null, so callers of getContext can receive null.
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    init((Application) app);
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        }
        return application;
    }

    public static Application getInstance() {
        return getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static boolean isInitialized() {
        return getApplication() != null;
    }

    public static boolean isAvailable() {
        return isInitialized();
    }

    public static Activity getCurrentActivity() {
        // Calling getApplication here triggers the fallback lookup. An activity resumed before
        // tracking began is not known until the next create or resume.
        getApplication();
        return currentActivity.get();
    }

    public static Activity getTopActivity() {
        return getCurrentActivity();
    }

    public static Activity getActivity() {
        return getCurrentActivity();
    }

    /**
     * 有界面处于前台。
     */
    public static boolean isForeground() {
        // Also triggers initialization; activities started before init ran are not counted.
        getApplication();
        return startedCount > 0;
    }

    public static boolean isAppActive() {
        return isForeground();
    }

    // ---- 服务器地址 ----

    public static String getHost(String... scope) {
        // An empty value counts as unset at every step, and the default is used only after all
        // three are empty.
        String url = null;
        Context context = getContext();
        if (context != null) {
            url = config(context).getString(KEY_SERVER_URL, null);
        }
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty(PROP_SERVER_URL);
        }
        if (TextUtils.isEmpty(url)) {
            url = System.getenv(ENV_SERVER_URL);
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_SERVER_URL;
        }
        // A trailing slash is appended when missing, so paths can be added directly after the
        // base.
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl(String... scope) {
        return getHost(scope);
    }

    /**
     * 助手端接口的根地址。
     */
    public static String getConfigValue() {
        return getHost();
    }

    /**
     * 管理端接口的根地址。
     */
    public static String resolveBaseUrl() {
        // getHost always ends in a slash, so the result is the base followed directly by
        // client.php/.
        return getHost() + "client.php/";
    }

    public static String getImageHost() {
        return getHost();
    }

    // ---- 构建配置 ----

    /**
     * 应用 BuildConfig 中的字段值；没有该字段时为 false（未配置的开关视为关闭）。
     */
    public static Object getConfig(String name) {
        Context context = getContext();
        if (context != null) {
            try {
                // Looks up a public static field on the BuildConfig class under the app's package
                // name. A missing class or field, or a null context, gives Boolean.FALSE.
                Field field = Class.forName(context.getPackageName() + ".BuildConfig").getField(name);
                return field.get(null);
            } catch (Exception e) {
                Log.d(TAG, "no build config " + name);
            }
        }
        return Boolean.FALSE;
    }

    public static Object getConfigValue(String name) {
        return getConfig(name);
    }

    public static Object get(String name) {
        return getConfig(name);
    }

    private static boolean configFlag(String name) {
        Object value = getConfig(name);
        // Only an actual Boolean true counts; any other value or type is false.
        return value instanceof Boolean && (Boolean) value;
    }

    private static String configString(String name) {
        Object value = getConfig(name);
        // Non-string values, including the FALSE fallback, read as the empty string.
        return value instanceof String ? (String) value : "";
    }

    public static boolean isDebug() {
        Context context = getContext();
        // Uses the debuggable flag in ApplicationInfo rather than a BuildConfig field; a null
        // context counts as not debug.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isReleaseBuild() {
        return !isDebug();
    }

    public static String getEnvName() {
        // Comes only from the app.env system property; null becomes empty, and any non-empty value
        // makes isTestEnv true.
        String env = System.getProperty(PROP_ENV_NAME);
        return env == null ? "" : env;
    }

    public static boolean isTestEnv() {
        return !TextUtils.isEmpty(getEnvName());
    }

    public static boolean hasAppNameSuffix() {
        return !TextUtils.isEmpty(getAppNameSuffix());
    }

    public static String getAppNameSuffix() {
        return configString("APP_NAME_SUFFIX");
    }

    public static boolean isAssistantOnly() {
        return configFlag("ASSISTANT_ONLY");
    }

    public static boolean isShareHidden() {
        return configFlag("HIDE_SHARE");
    }

    public static String getWxAppId() {
        String id = configString("WX_APP_ID");
        // The BuildConfig value wins; the manifest meta-data entry is used only when it is empty.
        return TextUtils.isEmpty(id) ? metaData("WX_APP_ID") : id;
    }

    public static String getWechatAppId() {
        return getWxAppId();
    }

    public static String getAppId() {
        return metaData("com.baidu.speech.APP_ID");
    }

    public static String getApiKey() {
        return metaData("com.baidu.speech.API_KEY");
    }

    public static String getSecretKey() {
        return metaData("com.baidu.speech.SECRET_KEY");
    }

    /**
     * Reads a manifest meta-data value as text, so numbers become strings. A missing entry, a
     * missing package or a null context gives an empty string.
     */
    private static String metaData(String name) {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(name) != null) {
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        return "";
    }

    /**
     * 某一范围（如 "assistant"）下每个请求都带上的公共参数。
     */
    public static Map<String, String> loadParams(String scope) {
        Map<String, String> params = new HashMap<>();
        Context context = getContext();
        if (context == null) {
            return params;
        }
        // Every entry in the preferences file named by scope becomes a parameter, converted with
        // String.valueOf. An empty or absent file gives an empty map.
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(scope, Context.MODE_PRIVATE).getAll().entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

    // ---- 设备与应用信息 ----

    private static PackageInfo packageInfo() {
        Context context = getContext();
        try {
            // Any failure, including a null context, gives null, which the version getters turn
            // into an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = packageInfo();
        // versionCode is the legacy int field, returned as text.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getDeviceId() {
        Context context = getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The secure-settings ANDROID_ID, or empty when there is no context or no value.
        return id == null ? "" : id;
    }

    public static boolean isPad() {
        Context context = getContext();
        // Counts as a tablet when the smallest screen width is at least 600 dp.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean getDeviceType() {
        return isPad();
    }

    public static boolean isInstalled(String packageName) {
        try {
            // Any exception, including the not-found error from the lookup, reads as not
            // installed.
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // True only if there is an active network and it reports a connection.
        return info != null && info.isConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being enabled counts as location on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static int getResIdentifier(String type, String name, int defaultId) {
        Context context = getContext();
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        // getIdentifier returns 0 when no resource matches, and that is replaced by defaultId.
        return id == 0 ? defaultId : id;
    }

    // ---- 用户设置 ----

    private static SharedPreferences config(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences settings() {
        return getContext().getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isSoundEnabled() {
        // When nothing is stored, sound and voice default to on and the guide to not done.
        return settings().getBoolean("sound_enabled", true);
    }

    public static boolean isVoiceEnabled() {
        return settings().getBoolean("voice_enabled", true);
    }

    public static boolean isGuideDone() {
        return settings().getBoolean("guide_done", false);
    }

    // ---- 会话 ----

    public static String getUserId() {
        // The uid in the settings file is the login marker; empty means logged out.
        return settings().getString(KEY_UID, "");
    }

    /**
     * 已登录时，服务器的会话失效答复才需要退出登录。
     */
    public static boolean isSessionInvalid() {
        // True whenever a user id is stored, so a session-invalid reply leads to logout only when
        // someone is logged in.
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * 清除登录状态，从启动页重新进入（启动页按保存的角色去登录页）。
     */
    public static void logout() {
        // uid and session are removed with apply before the restart. The in-memory preferences are
        // already updated, so the restarted launcher sees the logged-out state.
        settings().edit().remove(KEY_UID).remove(KEY_SESSION).apply();
        reset();
    }

    /**
     * 从启动页重新进入应用，清掉现有界面栈。
     */
    public static void reset() {
        Intent intent = getLaunchIntent();
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing activities so the launcher activity is the only one left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
    }

    public static void resetApp() {
        reset();
    }

    public static Intent getLaunchIntent() {
        Context context = getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launch intent, an implicit MAIN/LAUNCHER intent limited to this
        // package is built instead.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(context.getPackageName());
        }
        return intent;
    }

    public static PendingIntent getDefaultPendingIntent() {
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
        // PendingIntent for the launch intent.
        return PendingIntent.getActivity(getContext(), 0, getLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // ---- 日志 ----

    /**
     * 每个请求的日志编号，便于在服务器日志里找到它。
     */
    public static String getLogId() {
        // Millisecond time followed by a zero-padded four-digit random number. For example, time
        // 123456 with random 42 gives 1234560042.
        return String.valueOf(System.currentTimeMillis()) + String.format("%04d", random.nextInt(10000));
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Errors and crashes both go to the error log, while reportException writes a warning under
     * this class's tag.
     */
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logCrash(String tag, String message) {
        Log.e(tag, message);
    }

    public static void reportException(String key, String info) {
        Log.w(TAG, key + ": " + info);
    }
}
