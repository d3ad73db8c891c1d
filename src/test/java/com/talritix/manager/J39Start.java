package com.talritix.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import assistant.common.storage.SettingsStore;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.config.PrefKeys;

import stubserver.StubServer;
import talritix.app.R;

/**
 * The program's start for the j39 job tests: an account entered on the backend stand-in, the launcher,
 * the login screen in the role's mode, and the role's MainActivity that the login opens.
 */
public final class J39Start {

    public static final String PHONE = "13800000039";
    public static final String PASSWORD = "abc123";

    private J39Start() {
    }

    /** The screen that open() opened last, to pause and resume it. */
    public static ActivityController<? extends Activity> lastOpened;

    /** A manager account (its home menu is the stand-in's entered one); returns its MainActivity. */
    public static Activity managerMain() throws Exception {
        register("Login/register?userphone=" + PHONE + "&password=" + CryptoUtil.md5(PASSWORD) + "&userStatus=1");
        Activity login = launcherToLogin();
        tap(login.findViewById(R.id.switcher));
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(PHONE);
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText(PASSWORD);
        tap(login.findViewById(R.id.mgr_login));
        Activity main = next();
        assertEquals(com.talritix.manager.view.activity.MainActivity.class, main.getClass());
        return main;
    }

    /** An assistant account (phone login); returns its MainActivity. */
    public static Activity assistantMain() throws Exception {
        register("api/Login/AccountLogin/register?telephone=" + PHONE + "&password=" + CryptoUtil.md5(PASSWORD));
        Activity login = launcherToLogin();
        tap(login.findViewById(R.id.cb_ass_phone));
        ((TextView) login.findViewById(R.id.ect_ass_phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.ect_ass_phone_password)).setText(PASSWORD);
        tap(login.findViewById(R.id.ass_login));
        Activity main = next();
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class, main.getClass());
        return main;
    }

    private static void register(String pathAndQuery) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + pathAndQuery).openConnection();
        assertEquals(200, http.getResponseCode());
    }

    private static Activity launcherToLogin() throws Exception {
        // The guide has been seen; no role is stored, so the launcher routes to the login screen.
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        open(launcher);
        Activity login = next();
        assertEquals(com.talritix.manager.view.activity.LoginActivity.class, login.getClass());
        return login;
    }

    /** Waits for the next screen that the app starts and opens it. */
    public static Activity next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return open(intent);
            }
            idle(50);
        }
        throw new AssertionError("no screen started");
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        lastOpened = Robolectric.buildActivity(type, intent).setup();
        idle(100);
        return lastOpened.get();
    }

    /** The shown TextView under root whose text is exactly text, else null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Enters backend data on the stand-in as a write call of its own (path under the stand-in's root, req as JSON). */
    public static void enter(String path, String reqJson) throws Exception {
        register(path + "?req=" + java.net.URLEncoder.encode(reqJson, "UTF-8"));
    }

    /** The last call the stand-in received whose path ends with pathEnd, else null. */
    public static StubServer.Call lastCall(String pathEnd) {
        StubServer.Call last = null;
        for (StubServer.Call call : StubServer.requests()) {
            if (call.path.endsWith(pathEnd)) {
                last = call;
            }
        }
        return last;
    }

    public static void tap(View view) throws InterruptedException {
        view.performClick();
        idle(100);
    }

    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            idle(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
