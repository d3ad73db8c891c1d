/*
 * Logs in as a manager and as an assistant against the stub server and checks which titles each
 * home grid shows, then taps one item and checks which screen the resulting Intent names. Each
 * account is registered first through a plain HTTP call to the stub server. Helpers walk the view
 * tree for non-empty texts, and a tap climbs from a matching text to the nearest ancestor that has
 * a click listener. A queued Intent is turned into a running activity by loading its class by
 * name.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import assistant.common.internet.CookiesManager;
import assistant.common.storage.SettingsStore;
import com.talritix.assistant.view.activity.StockActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.config.PrefKeys;

import stubserver.StubServer;
import talritix.app.R;

/**
 * Both roles' home menus after a login: the grid lists what the account's home config (entered on
 * the backend stand-in, stubdata/core.json) grants, and a tap on an item opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenusAfterLoginTest {

    /**
     * This phone and password are used both to register the account and to type into the login
     * form.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc123";

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void notFirstOpen() {
        StubServer.reset();
        // Runs before every test, after the reset, and stores "1" under the first-open key in the
        // "settings" store.
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
    }

    /**
     * The path ends in the phone parameter's name, so the phone and then the MD5 of the password
     * are appended. For example, "Login/register?userStatus=1&userphone=" becomes
     * "...&userphone=13800000001&password=" followed by the hash. Anything but HTTP 200 fails the
     * test.
     */
    private static void register(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + path + PHONE
                + "&password=" + CryptoUtil.md5(PASSWORD)).openConnection();
        assertEquals(200, http.getResponseCode());
    }

    /** Waits for the screen that the given one starts and opens it. */
    private static Activity next(Activity from) throws Exception {
        final ShadowActivity shadow = shadowOf(from);
        // Login answers asynchronously, so this polls until the screen has queued an Intent before
        // taking it.
        await(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void texts(View view, List<TextView> found) {
        // This is a depth-first walk that keeps only TextViews whose text is not empty. A
        // ViewGroup adds nothing itself and passes the list down to each child in order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> titles(View grid) {
        List<TextView> views = new ArrayList<>();
        texts(grid, views);
        List<String> titles = new ArrayList<>();
        for (TextView view : views) {
            titles.add(view.getText().toString());
        }
        return titles;
    }

    /** Taps the grid item that shows the title: the nearest clickable view holding it. */
    private static void tap(View grid, String title) {
        List<TextView> views = new ArrayList<>();
        texts(grid, views);
        for (TextView view : views) {
            // The first matching text in tree order wins, so a duplicate title further down is
            // never tapped.
            if (title.contentEquals(view.getText())) {
                View item = view;
                // Climbs from the label up to the first ancestor with a click listener, such as
                // the grid cell.
                while (!item.hasOnClickListeners()) {
                    item = (View) item.getParent();
                }
                item.performClick();
                return;
            }
        }
        // The failure message lists every title found, so a missing item shows what the grid held.
        throw new AssertionError(title + " not in " + titles(grid));
    }

    private static Activity managerMain() throws Exception {
        // This registration path carries userStatus=1, unlike the assistant's path in the last
        // test.
        register("Login/register?userStatus=1&userphone=");
        // Writes "manager" into the settings store under these two keys before the login screen is
        // built.
        SettingsStore.put("152e071200d0435c", "cd697e5fc73c408e", "manager");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(PHONE);
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText(PASSWORD);
        login.findViewById(R.id.mgr_login).performClick();
        // The next screen is built from the Intent that login queues.
        return next(login);
    }

    @Test
    public void managerHomeGridListsTheHomeSectionAndATapOpensTheWaybillForm() throws Exception {
        final Activity main = managerMain();
        final View grid = main.findViewById(R.id.glrv_list);
        // The grid fills asynchronously, so the test waits for one known title before reading all
        // of them.
        await(() -> titles(grid).contains("运单开单"));

        List<String> titles = titles(grid);
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("运单开单", "扫描配载", "车辆管理", "全部")));
        // Items of the other sections stay in "all functions", off the home grid.
        assertFalse(titles.toString(), titles.contains("短信服务"));

        tap(grid, "运单开单");
        Intent form = shadowOf(main).getNextStartedActivity();
        assertNotNull(form);
        // Either waybill form is accepted; the regular expression matches a class name ending in
        // either name.
        assertTrue(form.getComponent().getClassName(), form.getComponent().getClassName().matches(".*CreateOrEditWaybillActivity|.*CreateWaybillForPadActivity"));
    }

    @Test
    public void managerLoginKeepsTheBackendsSessionCookie() throws Exception {
        managerMain();
        // Checks that the cookie store holds a PHPSESSID cookie for the stub server's address
        // after login.
        assertTrue(CookiesManager.getInstance().getCookieString(StubServer.url()).contains("PHPSESSID="));
    }

    @Test
    public void assistantFunctionGridListsTheHomeSectionAndATapOpensTheStock() throws Exception {
        register("api/Login/AccountLogin/register?telephone=");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This checkbox is clicked before the phone fields are filled, and only then is the
        // assistant login button pressed.
        login.findViewById(R.id.cb_ass_phone).performClick();
        ((TextView) login.findViewById(R.id.ect_ass_phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.ect_ass_phone_password)).setText(PASSWORD);
        login.findViewById(R.id.ass_login).performClick();
        final Activity main = next(login);
        final View grid = main.findViewById(R.id.glrv_main);
        await(() -> titles(grid).contains("库存管理"));

        List<String> titles = titles(grid);
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("整车运输", "预下单", "扫码装车", "库存管理")));
        // A title absent from this account's home section must stay off the grid.
        assertFalse(titles.toString(), titles.contains("我的员工"));

        tap(grid, "库存管理");
        assertEquals(StockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
