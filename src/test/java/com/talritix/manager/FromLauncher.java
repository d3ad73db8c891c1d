package com.talritix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import assistant.common.storage.SettingsStore;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.config.PrefKeys;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.model.entity.main.MMHomeCfg;

import stubserver.StubServer;
import talritix.app.R;

/**
 * The program's start for the job tests: an account entered on the backend stand-in, the launcher,
 * the login screen in the role's mode, the role's MainActivity, and a tap on one of its menu items.
 */
public final class FromLauncher {

    public static final String PHONE = "13800000037";
    public static final String PASSWORD = "abc123";

    private FromLauncher() {
    }

    /** A manager account logged in from the launcher; returns its MainActivity. */
    public static Activity managerMain() throws Exception {
        register("Login/register?userphone=" + PHONE + "&password=" + CryptoUtil.md5(PASSWORD) + "&userStatus=1");
        Activity login = launcherToLogin();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(PHONE);
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText(PASSWORD);
        tap(login.findViewById(R.id.mgr_login));
        Activity main = next();
        assertEquals(com.talritix.manager.view.activity.MainActivity.class, main.getClass());
        return main;
    }

    /** An assistant account (phone login) logged in from the launcher; returns its MainActivity. */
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

    /** The manager home grid's tap on the item of this key; returns the screen it opens. */
    public static Activity managerMenu(String key) throws Exception {
        return managerMenu(managerMain(), key);
    }

    /** The tap on the item of this key in this manager home screen's grid; returns the screen it opens. */
    public static Activity managerMenu(Activity main, String key) throws Exception {
        MMHomeCfg cfg = new MMHomeCfg();
        cfg.setKey(key);
        cfg.setShow("1");
        cfg.setPermission("2");
        HomeMenuManager.getInstance().handleMenuClick(main, HomeMenuManager.getInstance().buildMenuItem(cfg));
        return next();
    }

    /** The assistant function grid's tap on the item of this key (with these permitted sub-nodes); returns the screen it opens. */
    public static Activity assistantFunction(String key, String... nodes) throws Exception {
        return assistantFunction(assistantMain(), key, nodes);
    }

    /** The same tap on the function grid of this assistant home screen. */
    public static Activity assistantFunction(Activity main, String key, String... nodes) throws Exception {
        FunctionItem item = item(key);
        for (String node : nodes) {
            item.nodes.add(item(node));
        }
        FunctionManager.getInstance().handleFunctionClick(main, FunctionManager.getInstance().buildFunctionEntry(item));
        return next();
    }

    private static FunctionItem item(String key) {
        FunctionItem item = new FunctionItem();
        item.key = key;
        item.desc = key;
        item.show = FunctionManager.SHOW_VISIBLE;
        item.permission = FunctionManager.PERMISSION_NATIVE;
        return item;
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

    /** Waits for the next screen that the app starts (at most 20 s by the wall clock) and opens it. */
    public static Activity next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; ) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return open(intent);
            }
            idle(50);
        }
        throw new AssertionError("no screen started");
    }

    /** The intent of the next screen that the app starts, without opening it (camera, dialer, ...). */
    public static Intent nextIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.nanoTime() + 15_000_000_000L; System.nanoTime() < end; ) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(50);
        }
        throw new AssertionError("no screen started");
    }

    /** The screen that open() opened last, to pause and resume it. */
    public static ActivityController<? extends Activity> lastOpened;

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
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(View view) throws InterruptedException {
        assertNotNull(view);
        view.performClick();
        idle(100);
    }

    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Waits until done holds (at most 15 s by the wall clock), letting the main looper run. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (long end = System.nanoTime() + 15_000_000_000L; !done.call() && System.nanoTime() < end; ) {
            idle(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts that the screen shows now (visible TextViews, depth first), joined by "|". */
    public static String texts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the first visible view that shows exactly this text, else the first that shows it within its text. */
    public static void tapText(Activity screen, String text) throws InterruptedException {
        texts(screen);
        View found = find(screen.getWindow().getDecorView(), text, false);
        if (found == null) {
            found = find(screen.getWindow().getDecorView(), text, true);
        }
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(screen));
        }
        // A tap lands on the row or button that holds the text.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        tap(found);
    }

    private static View find(View view, String text, boolean within) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A toolbar's title is no button: a text that is also the screen's title is tapped on the screen.
        if (view instanceof TextView && !(view.getParent() instanceof android.support.v7.widget.Toolbar) && (within ? ((TextView) view).getText().toString().contains(text)
                : text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, within);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, joined by "|". */
    public static String dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Taps the view of the dialog shown last that shows exactly this text, as a finger does: the
     * nearest view that takes a click, or a list's row (its item click).
     */
    public static void tapInDialog(String text) throws InterruptedException {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View found = dialog == null ? null : find(dialog.getWindow().getDecorView(), text, false);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogTexts());
        }
        while (!found.hasOnClickListeners() && found.getParent() instanceof View && !(found.getParent() instanceof android.widget.AdapterView)) {
            found = (View) found.getParent();
        }
        if (!found.hasOnClickListeners() && found.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) found.getParent();
            int position = list.getPositionForView(found);
            list.performItemClick(found, position, list.getItemIdAtPosition(position));
            idle(100);
            return;
        }
        tap(found);
    }

    /** Taps the view of the popup window shown last (a menu, a filter's choices) that shows exactly this text: the nearest view that takes a click. */
    public static void tapInPopup(String text) throws InterruptedException {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 720, 1280);
        View found = findText(popup, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the popup");
        }
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        tap(found);
    }

    /** Enters a row on the backend stand-in as the real backend would hold it (a write call to pathAndQuery). */
    public static void enter(String pathAndQuery) throws Exception {
        register(pathAndQuery);
    }

    /** Enters backend data on the stand-in as a write call of its own (path under the stand-in's root, req as JSON). */
    public static void enter(String path, String reqJson) throws Exception {
        register(path + "?req=" + java.net.URLEncoder.encode(reqJson, "UTF-8"));
    }

    /** The last call whose path ends with pathEnd, or null. */
    public static StubServer.Call lastCall(String pathEnd) {
        StubServer.Call found = null;
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith(pathEnd)) {
                found = c;
            }
        }
        return found;
    }
}
