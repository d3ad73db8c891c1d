package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import assistant.common.storage.SettingsStore;
import com.talritix.assistant.R;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.config.PrefKeys;
import com.talritix.manager.view.activity.LoginActivity;
import com.talritix.manager.view.activity.WelcomeActivity;

import stubserver.StubServer;

/** The assistant's account jobs on its user tab, after a phone login from the launcher: roles and logout. */
@RunWith(RobolectricTestRunner.class)
public class AssistantAccountJobsTest {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc123";

    private static org.robolectric.android.controller.ActivityController<MainActivity> home;

    /** The home's tabs listen on the app-wide event bus: closing it lets no refresh reach the next test. */
    @org.junit.After
    public void closeHome() {
        shadowOf(Looper.getMainLooper()).idle();
        if (home != null) {
            home.pause().stop().destroy();
            home = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void account() throws Exception {
        StubServer.reset();
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "api/Login/AccountLogin/register?telephone="
                + PHONE + "&password=" + CryptoUtil.md5(PASSWORD)).openConnection();
        assertEquals(200, http.getResponseCode());
    }

    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (long end = System.nanoTime() + 15_000_000_000L; !done.call() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StubServer.Call lastCall(String pathEnd) {
        StubServer.Call found = null;
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith(pathEnd)) {
                found = c;
            }
        }
        return found;
    }

    /** Whether a call ending in {@code later} came after the last one ending in {@code first}. */
    private static boolean after(String first, String later) {
        java.util.List<StubServer.Call> calls = StubServer.requests();
        int from = calls.indexOf(lastCall(first));
        for (int i = from + 1; from >= 0 && i < calls.size(); i++) {
            if (calls.get(i).path.endsWith(later)) {
                return true;
            }
        }
        return false;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in by phone on the login screen the launcher opens; returns the assistant home's user tab. */
    private static View userTab() throws Exception {
        View tab = userTab(null, PHONE);
        final TextView name = tab.findViewById(R.id.user_name);
        await(() -> "赵助理".equals(name.getText().toString()));
        return tab;
    }

    /** Logs in by phone (no company id) or as a company's user; returns the home's user tab once its profile is asked for. */
    private static View userTab(String companyId, String user) throws Exception {
        ShadowActivity welcome = shadowOf(Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        for (long end = System.nanoTime() + 25_000_000_000L; welcome.peekNextStartedActivity() == null && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, welcome.getNextStartedActivity()).setup().get();
        if (companyId == null) {
            tap(login.findViewById(R.id.cb_ass_phone));
            ((TextView) login.findViewById(R.id.ect_ass_phone)).setText(user);
            ((TextView) login.findViewById(R.id.ect_ass_phone_password)).setText(PASSWORD);
        } else {
            ((TextView) login.findViewById(R.id.ass_company_id)).setText(companyId);
            ((TextView) login.findViewById(R.id.ass_user_name)).setText(user);
            ((TextView) login.findViewById(R.id.ass_user_password)).setText(PASSWORD);
        }
        tap(login.findViewById(R.id.ass_login));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        await(() -> lastCall("/getUserInfo") != null);
        return tab();
    }

    /** The user tab of the home open now. */
    private static View tab() {
        View tab = null;
        for (Fragment f : home.get().getFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment) {
                tab = f.getView();
            }
        }
        return tab;
    }

    @Test
    public void rolesChosenFromTheUserTabAreSentAndAtLeastOneIsNeeded() throws Exception {
        View tab = userTab();
        assertEquals(PHONE, ((TextView) tab.findViewById(R.id.user_phone)).getText().toString());
        tap(tab.findViewById(R.id.ll_role));
        Intent toRoles = shadowOf((android.app.Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(SelectRoleActivity.class.getName(), toRoles.getComponent().getClassName());

        final SelectRoleActivity roles = Robolectric.buildActivity(SelectRoleActivity.class, toRoles).setup().get();
        // The account's one role (company) is shown chosen; taking it away leaves none.
        tap(roles.findViewById(R.id.fl_company));
        tap(roles.findViewById(R.id.tv_confirm));
        assertNull(lastCall("/Account/selectRole"));
        assertEquals(false, roles.isFinishing());

        tap(roles.findViewById(R.id.fl_driver));
        tap(roles.findViewById(R.id.fl_send));
        tap(roles.findViewById(R.id.tv_confirm));
        await(roles::isFinishing);
        assertEquals(true, lastCall("/Account/selectRole").toString().contains("\"2\",\"3\""));
        // The home hears of the change and loads the profile and its menu again.
        await(() -> after("/Account/selectRole", "/getUserInfo") && after("/Account/selectRole", "/getHomeCfg"));
        assertEquals(true, after("/Account/selectRole", "/getUserInfo"));
        // The tab shows the roles chosen: driver and sender, no longer company.
        await(() -> tab().findViewById(R.id.iv_driver).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab().findViewById(R.id.iv_send).getVisibility());
        assertEquals(View.GONE, tab().findViewById(R.id.iv_company).getVisibility());
        // Each role shown has its picture, so it takes room on the tab.
        assertEquals(true, tab().findViewById(R.id.iv_driver).getHeight() > 0 && tab().findViewById(R.id.iv_send).getHeight() > 0);
    }

    /** A company's user (no phone) logs in and the tab shows that account: no phone, and the row to bind one. */
    @Test
    public void aCompanyLoginShowsItsOwnAccountOnTheUserTab() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "api/Login/Login/register?user_name=dispatcher21&company_id=8021&password="
                + CryptoUtil.md5(PASSWORD)).openConnection();
        assertEquals(200, http.getResponseCode());
        final View tab = userTab("8021", "dispatcher21");
        await(() -> tab.findViewById(R.id.ll_bind_tms).getVisibility() == View.GONE);
        assertEquals("", ((TextView) tab.findViewById(R.id.user_phone)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_bind_telephone).getVisibility());

        // It binds a phone (code, then password); the tab, read again, shows the phone bound.
        tap(tab.findViewById(R.id.ll_bind_telephone));
        final BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf((android.app.Activity) tab.getContext()).getNextStartedActivity()).setup().get();
        ((TextView) bind.findViewById(R.id.ect_telephone)).setText("13900001245");
        ((TextView) bind.findViewById(R.id.ect_code)).setText("1245");
        tap(bind.findViewById(R.id.tv_next));
        await(() -> bind.findViewById(R.id.ll_step_two).getVisibility() == View.VISIBLE);
        ((TextView) bind.findViewById(R.id.ect_password)).setText("bp1245");
        tap(bind.findViewById(R.id.tv_next));
        await(() -> "13900001245".equals(((TextView) tab().findViewById(R.id.user_phone)).getText().toString()));
        assertEquals("13900001245", ((TextView) tab().findViewById(R.id.tv_bind_telephone_title)).getText().toString());
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionAndRestartsFromTheLauncher() throws Exception {
        View tab = userTab();
        final android.app.Activity main = (android.app.Activity) tab.getContext();
        String session = assistant.common.internet.CookiesManager.getInstance().getCookieString(StubServer.url());
        tap(tab.findViewById(R.id.logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_btn_positive).performClick();

        await(() -> lastCall("/Login/Login/logout") != null && SettingsStore.get("settings", "uphone").isEmpty());
        // The session is ended: a call that still carries it is answered as no one's.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "api/Login/Account/getUserInfo").openConnection();
        http.setRequestProperty("Cookie", session);
        assertEquals(false, new String(http.getInputStream().readAllBytes(), "UTF-8").contains(PHONE));
        Intent next = null;
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            next = started;
        }
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The restart, and every start after it, lands on the login screen, not the account's home.
        com.talritix.manager.FromLauncher.open(next);
        assertEquals(LoginActivity.class, com.talritix.manager.FromLauncher.next().getClass());
    }

    @Test
    public void homeBannerShowsItsPictureAndItsTapOpensItsPage() throws Exception {
        com.talritix.manager.FromLauncher.enter("stub/homecfg/add",
                "{\"ad_list\": [{\"img_url\": \"stub/images/banner.png\", \"web_url\": \"https://ad.invalid/banner\"}]}");
        final MainActivity main = (MainActivity) userTab().getContext();
        final android.support.v4.view.ViewPager pages = ((com.talritix.library.widget.viewpager.ImageIndicatorView)
                main.findViewById(R.id.network_indicate_view)).getViewPager();
        // The stand-in's placeholder picture (8 px wide) stands in the place of the app's own banner art.
        await(() -> firstPictureWidth(pages) == 8);
        assertEquals(8, firstPictureWidth(pages));
        assertNotNull(lastCall("/stub/images/banner.png"));

        tap(pages.getChildAt(0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(assistant.common.internet.BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ad.invalid/banner", page.getBundleExtra("default_bundle_key").getString("url"));
    }

    @Test
    public void adOfTheCompanysGlobalInfoPopsUpOnTheHomeAndItsTapOpensItsPage() throws Exception {
        com.talritix.manager.FromLauncher.enter("stub/globalinfo/add", "{\"ad_info\": {\"image\": \"stub/images/ad.png\", "
                + "\"interval\": 0, \"display\": true, \"type\": \"h5\", \"url\": \"https://ad.example.com/spring\"}}");
        final MainActivity main = (MainActivity) userTab().getContext();
        await(() -> lastCall("/Index/globalInfo") != null);
        await(() -> true);
        // The home comes back to the front: the ad that the global info carries pops up.
        home.pause().resume();
        final View[] ad = new View[1];
        await(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.iv_ad) != null) {
                    ad[0] = shown.findViewById(R.id.iv_ad);
                }
            }
            return ad[0] != null;
        });
        assertNotNull(lastCall("/stub/images/ad.png"));
        tap(ad[0]);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AssBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ad.example.com/spring", page.getBundleExtra("default_bundle_key").getString("url"));
    }

    /** The width of the banner's first picture, 0 while it shows none. */
    private static int firstPictureWidth(android.support.v4.view.ViewPager pages) {
        android.graphics.drawable.Drawable picture = pages.getChildCount() == 0 ? null : ((android.widget.ImageView) pages.getChildAt(0)).getDrawable();
        return picture instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) picture).getBitmap().getWidth() : 0;
    }
}
