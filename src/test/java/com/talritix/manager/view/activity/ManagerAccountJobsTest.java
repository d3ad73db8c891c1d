/*
 * Drives the manager app's account screens under Robolectric against StubServer. Each test first
 * seeds an account on the server with account(), then logs in through the launcher and the login
 * screen, and then clicks through MainActivity's user tab and the screens it starts. Robolectric
 * only records started activities, so each next screen is built by hand from the Intent the
 * previous one started. Server effects are checked with lastCall and StubServer.requests(), and
 * local effects with SettingsStore. startServer must set app.server.url before any app code runs,
 * and every test begins from a reset stub with FIRST_OPEN_KEY already written.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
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
import org.robolectric.shadows.ShadowToast;

import assistant.common.storage.SettingsStore;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.config.PrefKeys;

import stubserver.StubServer;
import talritix.app.R;

/** The manager's account jobs, from a login on the launcher: user tab, profile, QR card, roles, switch account, activation. */
@RunWith(RobolectricTestRunner.class)
public class ManagerAccountJobsTest {

    /**
     * account() registers this pair and login() types the same pair, so both must change together;
     * registration sends the md5 of PASSWORD while the login form gets it in clear.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc123";

    @BeforeClass
    public static void startServer() throws Exception {
        // StubServer.start() returns the base URL the app reads from this property, and it is set
        // once for the whole class.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void notFirstOpen() {
        // The reset makes lastCall and the request counts later in each test see only that test's
        // calls, for example the count of 2 in the role test.
        StubServer.reset();
        // Writing FIRST_OPEN_KEY before each test gives every launcher start the same stored
        // first-open setting.
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
    }

    /** A manager account on the stand-in, with the extra fields its login answer carries. */
    private static void account(String extra) throws Exception {
        // The extra fields are appended raw to the query, so callers URL-encode any value that
        // needs it, as the activation and ad-window tests do; for example "&userStatus=1" yields
        // an activated account.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "Login/register?userphone=" + PHONE
                + "&password=" + CryptoUtil.md5(PASSWORD) + extra).openConnection();
        // Only the status is checked and the body is never read; a non-200 answer fails the test
        // before any screen opens.
        assertEquals(200, http.getResponseCode());
    }

    /** Starts the launcher and waits until it has routed somewhere. */
    static Intent routeFromWelcome(Intent launch) throws Exception {
        // The launcher routes on its own clock and on background network answers. Each round
        // advances the fake main looper by 100 ms and sleeps 20 ms of real time so the stub's
        // replies can arrive, giving up after 25 s of real time.
        final ShadowActivity welcome = shadowOf(Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get());
        for (long end = System.nanoTime() + 25_000_000_000L; welcome.peekNextStartedActivity() == null && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // On timeout nothing was started and this returns null; getNextStartedActivity also
        // consumes the intent, unlike the peek used in the loop.
        return welcome.getNextStartedActivity();
    }

    /** Lets the launcher's clock run (its 1 s wait and the ad's 3 s) until done. */
    private static void awaitClock(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // This is the same polling loop as routeFromWelcome, but for any condition. It is needed
        // where progress depends on fake time passing, not just on pending tasks running.
        for (long end = System.nanoTime() + 25_000_000_000L; !done.call() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Logs in on the login screen that the launcher opens and returns the screen the login opens. */
    private static Intent login() throws Exception {
        // The launcher's routed intent is used as the login screen's intent, so this expects the
        // launcher to route to LoginActivity for an account that is not logged in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, routeFromWelcome(launcher())).setup().get();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(PHONE);
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText(PASSWORD);
        login.findViewById(R.id.mgr_login).performClick();
        final ShadowActivity shadowLogin = shadowOf(login);
        // The login's next screen depends on the stub's login answer, so the test waits for it
        // instead of reading it at once.
        await(() -> shadowLogin.peekNextStartedActivity() != null);
        return shadowLogin.getNextStartedActivity();
    }

    /** The manager home after a login, on its user tab with the profile loaded. */
    private static MainActivity userTab() throws Exception {
        Intent next = login();
        // Activated accounts are expected to land on MainActivity; the activation test calls
        // login() directly because it goes elsewhere.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stub's login answer carries this profile name, and it is the signal that the user
        // tab has loaded.
        return userTab(next, "张经理");
    }

    /** The home that this intent opens, on its user tab once it shows this name. */
    private static MainActivity userTab(Intent next, String name) throws Exception {
        // The home is built from the given intent, so the same helper serves a fresh login and a
        // return from the profile editor.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.nav_user).performClick();
        // The tab fills in asynchronously, so the view may be missing or still show old text; both
        // checks are needed before the name compare.
        await(() -> main.findViewById(R.id.user_name) != null
                && name.equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        return main;
    }

    @Test
    public void userTabShowsTheProfileAndTheAvatarOpensItForEditing() throws Exception {
        // userStatus=1 marks an activated account, so login() goes to the home instead of
        // ActivateAccountActivity.
        account("&userStatus=1");
        MainActivity main = userTab();
        assertEquals("张经理", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.telephone)).getText().toString());

        // Only one of the two avatar views is visible, depending on whether the profile has an
        // image, so the test taps whichever is shown.
        View avatar = main.findViewById(R.id.ll_user_img).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.ll_user_img) : main.findViewById(R.id.user_img_default);
        avatar.performClick();
        Intent toProfile = shadowOf(main).getNextStartedActivity();
        assertEquals(ImproveUserInfoActivity.class.getName(), toProfile.getComponent().getClassName());
        final ImproveUserInfoActivity profile = Robolectric.buildActivity(ImproveUserInfoActivity.class, toProfile).setup().get();
        TextView name = profile.findViewById(R.id.et_user_name);
        assertEquals("张经理", name.getText().toString());

        // An empty name must stop the commit before any request is made.
        name.setText("");
        profile.findViewById(R.id.tv_commit).performClick();
        // Idling runs the click's posted work, so a request that was going to be made would
        // already be recorded when the null check runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(lastCall("/User/completeUserInfo"));

        name.setText("柯总");
        ((TextView) profile.findViewById(R.id.et_company_name)).setText("沧州港通物流");
        profile.findViewById(R.id.tv_commit).performClick();
        // After a valid commit the editor starts the home, which shows that the save round trip
        // finished.
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // The stub records the typed name as the userName parameter, which shows the field is sent
        // unchanged.
        assertEquals("柯总", lastCall("/User/completeUserInfo").params.get("userName"));
        Intent home = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home's user tab and the profile opened from it again read the completed name.
        MainActivity again = userTab(home, "柯总");
        (again.findViewById(R.id.ll_user_img).getVisibility() == View.VISIBLE
                ? again.findViewById(R.id.ll_user_img) : again.findViewById(R.id.user_img_default)).performClick();
        // The reopened editor must read the saved values back, not the ones from the first login.
        ImproveUserInfoActivity reopened = Robolectric.buildActivity(ImproveUserInfoActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("柯总", ((TextView) reopened.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("沧州港通物流", ((TextView) reopened.findViewById(R.id.et_company_name)).getText().toString());
    }

    @Test
    public void qrCardOpensWithTheProfilesCodeAndName() throws Exception {
        account("&userStatus=1");
        MainActivity main = userTab();
        main.findViewById(R.id.qr_code).performClick();
        Intent toCard = shadowOf(main).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), toCard.getComponent().getClassName());
        // The card's URL carries the account's phone, so the QR code is tied to the logged-in
        // profile.
        assertEquals("//qrcode.invalid/m/13800000001.png", toCard.getStringExtra("qrcode_url"));

        QRCodeActivity card = Robolectric.buildActivity(QRCodeActivity.class, toCard).setup().get();
        assertEquals("张经理", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        assertEquals(PHONE, ((TextView) card.findViewById(R.id.telephone)).getText().toString());
    }

    @Test
    public void rolesChosenFromTheUserTabAreSaved() throws Exception {
        account("&userStatus=1");
        MainActivity main = userTab();
        main.findViewById(R.id.role_sl).performClick();
        Intent toRoles = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseRoleActivity.class.getName(), toRoles.getComponent().getClassName());

        final ChooseRoleActivity roles = Robolectric.buildActivity(ChooseRoleActivity.class, toRoles).setup().get();
        final GridView grid = roles.findViewById(R.id.gv);
        // The role list comes from the server, so the test waits for all four cells before tapping
        // any of them.
        await(() -> grid.getAdapter().getCount() == 4);
        // populateItems lays out the grid's children; without it getChildAt in cell() would find
        // nothing.
        shadowOf(grid).populateItems();
        // 车队长 needs a certification first: its notice shows and it stays unchosen.
        cell(grid, 2).performClick();
        assertEquals("车队长角色需先认证", ShadowToast.getTextOfLatestToast());
        cell(grid, 3).performClick();
        roles.findViewById(R.id.submit).performClick();

        await(() -> roles.isFinishing());
        // Only cell 3 was tapped, so role 0 was already chosen when the screen opened and stays
        // chosen.
        assertEquals("0,3", lastCall("/User/changeRegisterRole").params.get("role"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The next login's user tab shows the roles chosen, and the role screen opens with them chosen.
        MainActivity again = userTab();
        // role_driver shows for the saved roles and role_three_party stays hidden.
        assertEquals(View.VISIBLE, again.findViewById(R.id.role_driver).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.role_three_party).getVisibility());
        again.findViewById(R.id.role_driver).performClick();
        final ChooseRoleActivity reopened = Robolectric.buildActivity(ChooseRoleActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        await(() -> ((GridView) reopened.findViewById(R.id.gv)).getAdapter().getCount() == 4);
        // Submitting the reopened screen unchanged must send the same roles; these come from what
        // the screen preselected on opening.
        reopened.findViewById(R.id.submit).performClick();
        // lastCall would still match the first save, so the test counts requests until the second
        // changeRegisterRole arrives.
        await(() -> StubServer.requests().stream().filter(c -> c.path.endsWith("/User/changeRegisterRole")).count() == 2);
        assertEquals("0,3", lastCall("/User/changeRegisterRole").params.get("role"));
    }

    /**
     * Positions are child indexes of the laid-out grid, and ll_container inside each cell is the
     * view that takes the tap.
     */
    private static View cell(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.ll_container);
    }

    @Test
    public void switchAccountAsksForThePhoneAndRestartsHomeAsThatAccount() throws Exception {
        // can_shift=true is added to the login answer here, as in the other switch-account test.
        account("&userStatus=1&can_shift=true");
        final MainActivity main = userTab();
        main.findViewById(R.id.switch_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_weight)).setText("13800000002");
        dialog.findViewById(R.id.btn_confirm).performClick();

        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The switch sends the typed phone as userphone to innerUserShift.
        assertEquals("13800000002", lastCall("/Login/innerUserShift").params.get("userphone"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a mask because the intent can carry other flags too; CLEAR_TASK
        // means the old home does not stay on the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The uid stored after the switch is the one from the stub's shift answer, which shows the
        // session now belongs to the other account.
        assertEquals("9002", SettingsStore.get("settings", "uid"));

        // The home restarts as that account, its menu drawn from the home config the switch answer carries.
        final MainActivity switched = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The menu is drawn after the config arrives, so the test waits for the item; repeating
        // the texts as the assertion message shows every text on screen if it fails.
        await(() -> com.talritix.manager.FromLauncher.texts(switched).contains("运单开单|"));
        assertTrue(com.talritix.manager.FromLauncher.texts(switched), com.talritix.manager.FromLauncher.texts(switched).contains("运单开单|"));
    }

    @Test
    public void accountNotYetActivatedIsActivatedWithItsRegisteredInfoAndLogsInAgainByItsPhone() throws Exception {
        // userStatus=0 sends login() to activation. company_name and uname are URL-encoded because
        // account() appends extra raw.
        account("&userStatus=0&company_name=" + java.net.URLEncoder.encode("顺达物流", "UTF-8")
                + "&uname=" + java.net.URLEncoder.encode("周顺达", "UTF-8"));
        Intent next = login();
        assertEquals(ActivateAccountActivity.class.getName(), next.getComponent().getClassName());

        // The form is filled from what the account registered with.
        final ActivateAccountActivity activate = Robolectric.buildActivity(ActivateAccountActivity.class, next).setup().get();
        final TextView phone = activate.findViewById(R.id.director_telephone);
        // The form fills in asynchronously, and the phone is the last thing this test can rely on
        // to know loading is done.
        await(() -> PHONE.equals(phone.getText().toString()));
        assertEquals("顺达物流", ((TextView) activate.findViewById(R.id.company_name)).getText().toString());
        assertEquals("周顺达", ((TextView) activate.findViewById(R.id.director)).getText().toString());

        // With the box ticked but no district, accept is refused with the district-required toast,
        // so the region check runs before anything is sent.
        activate.findViewById(R.id.send_checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activate.findViewById(R.id.accept_button).performClick();
        assertEquals("所在地区必填", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        activate.findViewById(R.id.district).performClick();
        // Province, city and district are picked in turn; the area parameter later carries only
        // the last one.
        pickRegions(activate, "河北省", "石家庄市", "长安区");
        ((TextView) activate.findViewById(R.id.new_password1)).setText(PASSWORD);
        ((TextView) activate.findViewById(R.id.new_password2)).setText(PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        activate.findViewById(R.id.accept_button).performClick();

        // Activation is followed by a login with the same phone, and both calls finish before
        // ImproveUserInfoActivity starts.
        await(() -> shadowOf(activate).peekNextStartedActivity() != null);
        assertEquals("长安区", lastCall("/Login/accountActivation").params.get("area"));
        assertEquals(PHONE, lastCall("/Login/login").params.get("userphone"));
        assertEquals(ImproveUserInfoActivity.class.getName(), shadowOf(activate).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks province, city and district in the region picker the screen shows. */
    private static void pickRegions(android.app.Activity screen, String... names) throws Exception {
        // The picker is a dialog fragment, and running pending transactions makes it the latest
        // dialog before it is looked up.
        screen.getFragmentManager().executePendingTransactions();
        final android.widget.ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (final String name : names) {
            // One ListView is refilled for each level after a pick, so each name is awaited before
            // its position is used; a name that never appears fails after await's timeout because
            // performItemClick would get -1.
            await(() -> positionOf(list, name) >= 0);
            // A null view and id 0 are enough here because only the position is used to pick the
            // item.
            list.performItemClick(null, positionOf(list, name), 0);
        }
    }

    /**
     * Returns the adapter position of the first AddressItem whose address equals the name, or -1
     * when none matches or the list is empty.
     */
    private static int positionOf(android.widget.ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.talritix.library.address.AddressItem) list.getAdapter().getItem(i)).address)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void mallFromTheUserTabSignsInWithTheTokenTheServerGives() throws Exception {
        account("&userStatus=1");
        MainActivity main = userTab();
        main.findViewById(R.id.mall).performClick();
        Intent toMall = shadowOf(main).getNextStartedActivity();
        assertEquals(YouzanActivity.class.getName(), toMall.getComponent().getClassName());
        YouzanActivity mall = Robolectric.buildActivity(YouzanActivity.class, toMall).setup().get();

        // The mall page asks for a signed-in user; the app fetches the mall token and hands it to the page.
        com.youzan.androidsdk.basic.YouzanBrowser page = mall.findViewById(R.id.yb_web);
        // authEvent and token are private fields of the browser, so they are read by reflection;
        // calling the event makes the page ask the app for a signed-in user.
        com.youzan.androidsdk.event.AbsAuthEvent auth = org.robolectric.util.ReflectionHelpers.getField(page, "authEvent");
        auth.call(mall, false);
        // The token is fetched from /YouZan/login in the background, so the test waits until the
        // page's token field is set.
        await(() -> org.robolectric.util.ReflectionHelpers.getField(page, "token") != null);
        assertNotNull(lastCall("/YouZan/login"));
        com.youzan.androidsdk.YouzanToken token = org.robolectric.util.ReflectionHelpers.getField(page, "token");
        // All three token fields must be the values the stub's YouZan login answer carries.
        assertEquals("yz-token-6f2a91", org.robolectric.util.ReflectionHelpers.getField(token, "accessToken"));
        assertEquals("open_cookie_mall", org.robolectric.util.ReflectionHelpers.getField(token, "cookieKey"));
        assertEquals("yz-session-6f2a91", org.robolectric.util.ReflectionHelpers.getField(token, "cookieValue"));
    }

    @Test
    public void startAdTappedOpensItsPageAfterTheRoute() throws Exception {
        // No account is seeded here, so the launcher routes to login after showing its start ad.
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        await(() -> welcome.findViewById(R.id.welcome_ads_img).getVisibility() == View.VISIBLE);
        // While the ad shows, the plain welcome image is hidden and nothing has been started yet.
        assertEquals(View.GONE, welcome.findViewById(R.id.welcome_img).getVisibility());
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        welcome.findViewById(R.id.welcome_ads_img).performClick();

        // Tapping the ad does not open it at once; the route still waits for the launcher's
        // timers, so the fake clock is advanced.
        awaitClock(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The ad page is handed to the login screen through isNeedAds and adsUrl, to be opened
        // after the route.
        assertTrue(next.getBooleanExtra("isNeedAds", false));
        assertEquals("https://ad.invalid/spring?show_title=开工季", next.getStringExtra("adsUrl"));
    }

    @Test
    public void deepLinksOpenTheirScreensFromTheLauncher() throws Exception {
        account("&userStatus=1");
        // The login leaves the account signed in, so the launcher sends a deep link to the home
        // instead of the login screen.
        login();
        Intent link = launcher().setData(Uri.parse("app://manager/netOrder?number=HB20261218001"));
        Intent toMain = routeFromWelcome(link);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The home starts the order detail itself as soon as it is built from the linked intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CustomerOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The link's number query parameter ends up as OrderNumber inside the "data" bundle.
        assertEquals("HB20261218001", opened.getBundleExtra("data").getString("OrderNumber"));

        // A MainActivity built directly with a link, without the launcher, still routes it, here
        // to the special-line search.
        MainActivity other = Robolectric.buildActivity(MainActivity.class,
                new Intent().setData(Uri.parse("app://manager/specialline"))).setup().get();
        assertEquals(SpecialLineSearchActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuItemThatNeedsCertificationOpensMemberCertification() throws Exception {
        account("&userStatus=1");
        MainActivity main = userTab();
        // A hand-built config entry stands in for one from the server; with key mobile_co, show
        // "1" and permission "1" the click must go to member certification.
        com.talritix.manager.model.entity.main.MMHomeCfg cfg = new com.talritix.manager.model.entity.main.MMHomeCfg();
        cfg.setKey("mobile_co");
        cfg.setShow("1");
        cfg.setPermission("1");
        // HomeMenuManager is a shared singleton, so building and handling the item goes through
        // the same instance the home uses.
        com.talritix.manager.home.menu.HomeMenuManager menus = com.talritix.manager.home.menu.HomeMenuManager.getInstance();
        menus.handleMenuClick(main, menus.buildMenuItem(cfg));
        Intent toAuth = shadowOf(main).getNextStartedActivity();
        assertEquals(com.talritix.assistant.view.activity.MemberAuthActivity.class.getName(), toAuth.getComponent().getClassName());

        com.talritix.assistant.view.activity.MemberAuthActivity auth = Robolectric
                .buildActivity(com.talritix.assistant.view.activity.MemberAuthActivity.class, toAuth).setup().get();
        assertEquals("会员认证", auth.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void logoutAsksFirstThenTellsTheServerClearsTheAccountAndRestartsFromTheLauncher() throws Exception {
        account("&userStatus=1");
        final MainActivity main = userTab();
        main.findViewById(R.id.user_info_quit_fragment).performClick();
        // The logout dialog is a fragment, so pending transactions and looper tasks must run
        // before it counts as shown.
        main.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = null;
        // Other dialogs may be shown too, so the confirm dialog is found by its logout message;
        // when several match, the last one is kept.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(R.id.tv_message);
            if (shown.isShowing() && message != null && main.getString(R.string.msg_notice_logout).equals(message.getText().toString())) {
                confirm = shown;
            }
        }
        assertNotNull(confirm);
        confirm.findViewById(R.id.tv_btn_positive).performClick();

        // Both the server call and the cleared uid are awaited, because they can finish in either
        // order.
        await(() -> lastCall("/Login/logout") != null && SettingsStore.get("settings", "uid").isEmpty());
        // The stored phone is also cleared, not just the uid.
        assertEquals("", SettingsStore.get("settings", "uphone"));
        Intent next = null;
        // The home may start several screens while logging out; the loop drains them and keeps the
        // last, which must be the launcher.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            next = started;
        }
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adWindowOfTheLoginAnswerShowsOnTheHomeAndItsTapOpensItsPage() throws Exception {
        // The ad window JSON is URL-encoded into the login answer; its img_url is a path on the
        // stub and its redirect is an h5 page.
        account("&userStatus=1&ad_window_info=" + java.net.URLEncoder.encode("{\"show\": \"1\", \"last_update_time\": \"1766000000\", "
                + "\"redirect_type\": \"h5\", \"redirect_content\": \"https://ad.invalid/window\", \"img_url\": \"/stub/images/window.png\"}", "UTF-8"));
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, login()).setup().get();
        final View[] ad = new View[1];
        // The ad window shows after a delay on the fake clock, so shown dialogs are scanned until
        // one holds R.id.ads; the one-element array lets the lambda hand that view out.
        awaitClock(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.ads) != null) {
                    ad[0] = shown.findViewById(R.id.ads);
                }
            }
            return ad[0] != null;
        });
        // The window's image is loaded from the stub, so its request shows the image path from the
        // login answer was used.
        assertNotNull(lastCall("/stub/images/window.png"));
        ad[0].performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(assistant.common.internet.BrowserActivity.class.getName(), page.getComponent().getClassName());
        // An h5 redirect opens BrowserActivity with the redirect URL under "url" in the
        // default_bundle_key bundle.
        assertEquals("https://ad.invalid/window", page.getBundleExtra("default_bundle_key").getString("url"));
    }
}
