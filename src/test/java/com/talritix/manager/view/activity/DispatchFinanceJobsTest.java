/*
 * Robolectric tests that drive manager screens for dispatch orders, special-line search, vehicle
 * fare payment, wallet, loans and insurance, each from a home-menu tap or a button on the screen
 * before it. They check both what the screens show and the requests those screens send to
 * StubServer. The static helpers form the shared path: tapMenu starts a screen from a home-menu
 * config, opened takes the intent the caller started and builds that activity with it, and listIn,
 * recyclerIn, sheetItems and firstEdit find views inside a window or dialog. Requests are read
 * back with lastCall and waited for with await and awaitAnswer, imported from
 * ContactFriendScreensTest. StubServer is started once for the class and reset before every test,
 * and some tests use the FromLauncher and OnPhone helpers instead of these.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.model.entity.main.MMHomeCfg;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

/** Manager jobs of dispatch, finance and loans, each from its home-menu key or its caller's button. */
@RunWith(RobolectricTestRunner.class)
public class DispatchFinanceJobsTest {

    /**
     * Runs once before any test: the URL StubServer.start() returns goes into the app.server.url
     * system property, so all tests in the class share one started server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * Runs before each test; the assertNull checks on lastCall after a refused invite or publish
     * only mean something if calls from an earlier test are not still recorded.
     */
    @Before
    public void clear() {
        StubServer.reset();
    }

    /**
     * A manager account on the stand-in (with the given account fields, as the backend holds them)
     * logs in from the login screen; the home config the login answers is stored on the phone.
     */
    static Intent loginManager(String accountFields) throws Exception {
        // Registers the account with a GET on Login/register using a fixed phone, the password as
        // CryptoUtil.md5 of the same text typed below, and userStatus=1, then appends
        // accountFields as is, so callers pass "" or a string starting with "&", as
        // "&is_superman=1".
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(StubServer.url()
                + "Login/register?userphone=13800000001&password=" + com.talritix.library.util.CryptoUtil.md5("abc123")
                + "&userStatus=1" + accountFields).openConnection();
        // Any answer other than HTTP 200 fails the test here, before the login screen is built.
        assertEquals(200, http.getResponseCode());
        // Puts the value "manager" in SettingsStore under the two given keys before LoginActivity
        // is created, so it is already there when the screen starts.
        assistant.common.storage.SettingsStore.put("152e071200d0435c", "cd697e5fc73c408e", "manager");
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText("13800000001");
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText("abc123");
        // The login runs after this tap; the line below polls until it has started the next
        // screen.
        login.findViewById(R.id.mgr_login).performClick();
        // peekNextStartedActivity only looks, leaving the intent queued for the
        // getNextStartedActivity call that follows.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Callers build MainActivity from this intent, or drop it when only the login's effects
        // are needed.
        return main;
    }

    /** The home grid's tap on a permitted key, from a home screen. */
    static Activity tapMenu(String key) {
        // A plain Activity set up as host gives handleMenuClick a context whose started intents
        // the caller can then read with opened.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MMHomeCfg cfg = new MMHomeCfg();
        cfg.setKey(key);
        // show "1" and permission "2" are the same for every key this helper is given; only the
        // key changes between tests.
        cfg.setShow("1");
        cfg.setPermission("2");
        // buildMenuItem turns the config into a menu item, and handleMenuClick starts that key's
        // screen from the host.
        HomeMenuManager.getInstance().handleMenuClick(home, HomeMenuManager.getInstance().buildMenuItem(cfg));
        return home;
    }

    /** The screen the caller started last, set up. */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so a second call on the same
        // caller sees the next start or null; a null here fails on the line below.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The screen is built with the captured intent so it gets the caller's extras, then set up
        // to the resumed state.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the activity has no view with that id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    /** The first list view under root. */
    static ListView listIn(View root) {
        // Depth-first and pre-order: root is tested first, then each child in index order, so the
        // first list in layout order wins.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        // A leaf that is not a ListView ends its branch with null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view in the tree is a ListView; the callers use the result without checking
        // it.
        return null;
    }

    /**
     * Same depth-first, first-match search as listIn, for a RecyclerView; null when the tree holds
     * none.
     */
    public static RecyclerView recyclerIn(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recyclerIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps row i of the action sheet the activity shows last. */
    static void tapActionSheetItem(Activity a, int i) throws Exception {
        // Polls until the sheet exists and has built more than i rows; for i 0 that is at least
        // one row.
        await(() -> sheetItems(a) != null && sheetItems(a).getChildCount() > i);
        // Looks the sheet up again instead of keeping the earlier result, so the list is measured
        // and laid out afresh before the click.
        sheetItems(a).getChildAt(i).performClick();
        await(() -> true);
    }

    private static RecyclerView sheetItems(Activity a) {
        // Scans every fragment of the activity and returns the first dialog fragment whose dialog
        // holds R.id.recycler_view.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            // A DialogFragment whose dialog is not created yet is skipped, so the await in
            // tapActionSheetItem keeps polling.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View list = ((DialogFragment) f).getDialog().findViewById(R.id.recycler_view);
                if (list != null) {
                    // Measures the list exactly 720 wide and at most 1280 high, then lays it out
                    // at its measured height; a RecyclerView adds its row views during layout, so
                    // without this getChildCount could stay 0.
                    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                    list.layout(0, 0, 720, list.getMeasuredHeight());
                    return (RecyclerView) list;
                }
            }
        }
        // null while no such dialog is up, which tapActionSheetItem's condition checks before
        // using the result.
        return null;
    }

    @Test
    public void shuntingOrderFromThePlatformMenuOpensItsDetailWithRouteAndNotifiedDrivers() throws Exception {
        // Home key "order_push" opens the platform menu, whose shunting-order tile opens the order
        // list.
        ShuntingPlatformMenuActivity menu = opened(tapMenu("order_push"), ShuntingPlatformMenuActivity.class);
        menu.findViewById(R.id.fl_my_shunting_order).performClick();
        final ShuntingListActivity list = opened(menu, ShuntingListActivity.class);
        final ListView rows = listIn(list.getWindow().getDecorView());
        // Waits for the adapter to hold rows and for at least one row view to exist, since the
        // click below needs a child view and not just data.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0 && rows.getChildCount() > 0);
        // The list asks for the first page, pageIndex "1", when it opens.
        assertEquals("1", lastCall("/OrderPush/getOrderList").params.get("pageIndex"));

        // Clicking row 0 opens that order's detail; the request checked below shows it is order
        // SO1001.
        rows.getChildAt(0).performClick();
        final ShuntingDetailActivity detail = opened(list, ShuntingDetailActivity.class);
        // The route text is filled only after the detail answer, so a non-empty route marks that
        // the answer arrived.
        await(() -> detail.tvFromAToZ.getText().length() > 0);
        assertEquals("SO1001", lastCall("/OrderPush/getOrderDetail").params.get("orderId"));
        assertEquals("石家庄市-保定市", detail.tvFromAToZ.getText().toString());
        assertEquals("800", detail.tvPrice.getText().toString());
        // The route shows two cities joined by "-", and the notice counts the 2 drivers told of
        // the order.
        assertEquals("已通知2位司机", detail.tvDriversNotify.getText().toString());
    }

    @Test
    public void knownDriversInviteSheetOpensTheInviteFormWhichNeedsANameThenSendsTheDriver() throws Exception {
        ShuntingPlatformMenuActivity menu = opened(tapMenu("order_push"), ShuntingPlatformMenuActivity.class);
        // The known-cars tile opens the list of known drivers.
        menu.findViewById(R.id.fl_my_familar_car).performClick();
        final ShuntingMyKnowCarActivity known = opened(menu, ShuntingMyKnowCarActivity.class);
        // Waits for the driver list request before tapping, so the first load has started.
        await(() -> lastCall("/OrderPush/getDriverList") != null);

        known.findViewById(R.id.add_stowage).performClick();
        // Row 0 of the sheet that the add button shows opens the invite form.
        tapActionSheetItem(known, 0);
        ShuntingInviteDriverActivity invite = opened(known, ShuntingInviteDriverActivity.class);
        ((TextView) invite.findViewById(R.id.et_driver_phone)).setText("13900000003");
        // The first tap, with only a phone filled, gives the ask-for-name toast and sends no
        // invite, as the two asserts check.
        invite.findViewById(R.id.btn_invite).performClick();
        assertEquals("请输入司机姓名", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/OrderPush/inviteDriver"));

        ((TextView) invite.findViewById(R.id.et_driver_name)).setText("赵师傅");
        invite.findViewById(R.id.btn_invite).performClick();
        // With the name filled, the second tap sends the invite and the form finishes.
        await(() -> invite.isFinishing());
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        String sent = lastCall("/OrderPush/inviteDriver").params.get("driverList");
        // driverList is sent as one JSON text, so the check looks for the name and phone pairs
        // inside it; the whole string is the failure message.
        assertTrue(sent, sent.contains("\"driverName\":\"赵师傅\"") && sent.contains("\"driverPhone\":\"13900000003\""));
    }

    /** 发布调车, 通知司机: a driver picked, the list filtered to another car type, a second driver picked; both are chosen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void driversPickedUnderTwoCarTypesAreBothChosenForTheOrder() throws Exception {
        // 调车设置: 自由调车 on, so the form offers the drivers to notify.
        Activity main = com.talritix.manager.FromLauncher.managerMain();
        // From the main screen: user tab, system settings, then the shunting settings row.
        com.talritix.manager.FromLauncher.tap(main.findViewById(R.id.nav_user));
        com.talritix.manager.FromLauncher.tap(main.findViewById(R.id.system_setting));
        Activity settings = com.talritix.manager.FromLauncher.next();
        com.talritix.manager.OnPhone.tapOnPhone(settings, "调车设置");
        Activity shunting = com.talritix.manager.FromLauncher.next();
        // The settings screen's read request is awaited, then 300 of idle, before the toggle is
        // tapped.
        await(() -> lastCall("/Login/getAssistantSetting") != null);
        com.talritix.manager.FromLauncher.idle(300);
        com.talritix.manager.OnPhone.tapOnPhone(shunting, "自由调车");
        // The save request confirms the toggle before the order form is opened from the order_push
        // menu.
        await(() -> lastCall("/Login/setAssistantSetting") != null);
        Activity menu = com.talritix.manager.FromLauncher.managerMenu(main, "order_push");
        com.talritix.manager.FromLauncher.tapText(menu, "发布调车");
        final Activity create = com.talritix.manager.FromLauncher.next();
        // The notify-drivers field is reached by one ACTION_DOWN touch event built by
        // MotionEvent.obtain with zero times, coordinates and meta state.
        com.talritix.manager.OnPhone.withHint(create, "通知司机").dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The for-result intent is kept so the chooser's answer can be handed back against the
        // same request below.
        Intent toChooser = shadowOf(create).getNextStartedActivityForResult().intent;
        final Activity chooser = com.talritix.manager.FromLauncher.open(toChooser);
        // Waits until the first driver's name is listed; the trailing "|" is part of the match in
        // texts.
        await(() -> com.talritix.manager.FromLauncher.texts(chooser).contains("王师傅|"));
        com.talritix.manager.FromLauncher.tapText(chooser, "王师傅");
        ((android.support.v4.widget.DrawerLayout) chooser.findViewById(R.id.drawerLayout)).openDrawer(android.view.Gravity.END);
        // Each poll draws the whole window onto an empty Canvas before reading its texts, until
        // the all-types filter label appears.
        await(() -> {
            chooser.getWindow().getDecorView().draw(new android.graphics.Canvas());
            return com.talritix.manager.FromLauncher.texts(chooser).contains("全部车型|");
        });
        com.talritix.manager.FromLauncher.tapText(chooser, "全部车型");
        // Choosing the "平板" type in the popup filters the list; the first driver drops out of it,
        // which the wait below detects.
        com.talritix.manager.FromLauncher.tapInPopup("平板");
        await(() -> !com.talritix.manager.FromLauncher.texts(chooser).contains("王师傅|"));
        // A second driver is picked from the filtered list before confirming.
        com.talritix.manager.FromLauncher.tapText(chooser, "李师傅");
        com.talritix.manager.FromLauncher.tapText(chooser, "确定");
        // The chooser's result is passed to the form by hand, with the chooser's result code and
        // intent and the kept request intent.
        shadowOf(create).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The form reports 2 chosen drivers, so the pick made before filtering was kept.
        assertTrue(com.talritix.manager.FromLauncher.texts(create), com.talritix.manager.FromLauncher.texts(create).contains("已选择2位司机"));
    }

    @Test
    public void specialLineCompanySearchSuggestsCompaniesAndOpensTheChosenOnesList() throws Exception {
        // The logistics_line key opens the special-line search, whose company tab is a fragment
        // found below.
        SpecialLineSearchActivity search = opened(tapMenu("logistics_line"), SpecialLineSearchActivity.class);
        SpecialLineSearchByCompanyFragment byCompany = null;
        // If several fragments match, the last one wins; if none, byCompany stays null and the
        // field read after the loop fails.
        for (Fragment f : search.getFragmentManager().getFragments()) {
            if (f instanceof SpecialLineSearchByCompanyFragment) {
                byCompany = (SpecialLineSearchByCompanyFragment) f;
            }
        }
        final android.widget.AutoCompleteTextView field = byCompany.searchTextView;
        // Typing the text makes the fragment ask for suggestions; the wait ends once the field's
        // adapter holds any.
        field.setText("通快");
        await(() -> field.getAdapter().getCount() > 0);
        assertEquals("通快", lastCall("/LogisticsLine/logisticsCompanySug").params.get("keyWords"));
        // Only the companies whose name holds the text sent.
        assertEquals(1, field.getAdapter().getCount());
        assertEquals("顺通快运", field.getAdapter().getItem(0));

        // The item listener is called directly for position 0 with null parent and view, as a tap
        // on the one suggestion.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SpecialLineCompanyListActivity.class.getName(), next.getComponent().getClassName());
        // Extras are checked through their string form, which must hold the chosen company's name.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("顺通快运"));

        // The company list finds the kept company by that name; its row opens the company's detail.
        final SpecialLineCompanyListActivity companies = Robolectric.buildActivity(SpecialLineCompanyListActivity.class, next).setup().get();
        // The company's phone number appearing marks that the list answer is shown.
        await(() -> com.talritix.manager.FromLauncher.texts(companies).contains("0311-5550202"));
        // The list searches by the chosen name, sent as keyWords.
        assertEquals("顺通快运", lastCall("/LogisticsLine/getLogisticsCompany").params.get("keyWords"));
        assertTrue(com.talritix.manager.FromLauncher.texts(companies), com.talritix.manager.FromLauncher.texts(companies).contains("顺通快运|石家庄市桥西区|"));
        RecyclerView rows = recyclerIn(companies.getWindow().getDecorView());
        // Each row whose name view shows the chosen company gets its container clicked; rows
        // without that view are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.tv_company_name);
            if (name != null && "顺通快运".equals(((TextView) name).getText().toString())) {
                rows.getChildAt(i).findViewById(R.id.ll_container).performClick();
            }
        }
        Intent detail = shadowOf(companies).getNextStartedActivity();
        // Intents with no component are skipped until an activity start is found; if none comes,
        // detail ends null and the assert below fails.
        while (detail != null && detail.getComponent() == null) {
            // The list asks for the location permission as it loads.
            detail = shadowOf(companies).getNextStartedActivity();
        }
        assertEquals(SpecialLineCompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the company's id LC2 in its extras.
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("LC2"));
    }

    @Test
    public void vehicleFareOverviewRowsOpenTheBatchListOfTheirFareKind() throws Exception {
        // Two batches on the server, both with settle_status_flag 1: VR1 of type pick and VR2 of
        // type delivery.
        com.talritix.manager.FromLauncher.enter("stub/van_batch/add?car_record_id=VR1&car_batch=TH1218-01&type=pick&settle_status_flag=1");
        com.talritix.manager.FromLauncher.enter("stub/van_batch/add?car_record_id=VR2&car_batch=SH1218-01&type=delivery&settle_status_flag=1");
        // Only the login's effects are used; the returned intent is dropped.
        loginManager("&group_id=0");
        PayVehicleOverviewActivity overview = opened(tapMenu("truck_pay_advance"), PayVehicleOverviewActivity.class);
        // The truck row opens the batch list with pay_type "1" in the "bundle_key" bundle.
        overview.findViewById(R.id.pay_artery_no).performClick();
        Intent truck = shadowOf(overview).getNextStartedActivity();
        assertEquals(PayVehicleBatchListActivity.class.getName(), truck.getComponent().getClassName());
        assertEquals("1", truck.getBundleExtra("bundle_key").getString("pay_type"));

        // The pick-up row opens the same list for pick-up fares: the kept pick-up batch, not the delivery one.
        overview.findViewById(R.id.pay_pick_up_no).performClick();
        Intent pickUp = shadowOf(overview).getNextStartedActivity();
        // The pick-up row opens the same list with pay_type "3".
        assertEquals("3", pickUp.getBundleExtra("bundle_key").getString("pay_type"));
        final Activity batches = Robolectric.buildActivity(PayVehicleBatchListActivity.class, pickUp).setup().get();
        await(() -> com.talritix.manager.FromLauncher.texts(batches).contains("TH1218-01"));
        // With pay_type "3" the list requests type "pick", so it shows TH1218-01 and not the
        // delivery batch SH1218-01.
        assertEquals("pick", lastCall("/Driver/vanAcList").params.get("type"));
        String shown = com.talritix.manager.FromLauncher.texts(batches);
        assertTrue(shown, shown.contains("TH1218-01") && !shown.contains("SH1218-01"));
    }

    /** A group account (冀东集团) picks its net point 邯郸网点, whose truck fare batches it lists and pays two of in one payment for that point. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void vehicleFareOfAChosenNetPointListsItsBatchesAndPaysTwoForIt() throws Exception {
        // Three batches: CR71 and CR72 at NP12 owing 300 and 200, and CR73 at NP11 owing 100; the
        // chosen point must list only the first two.
        for (String[] batch : new String[][] {{"CR71", "PC1220-01", "NP12", "300"}, {"CR72", "PC1220-02", "NP12", "200"}, {"CR73", "PC1220-03", "NP11", "100"}}) {
            com.talritix.manager.FromLauncher.enter("stub/Driver/add", "{\"car_record_id\": \"" + batch[0] + "\", \"car_batch\": \"" + batch[1]
                    + "\", \"start_station\": \"" + batch[2] + "\", \"settle_todo\": \"" + batch[3] + "\", \"pay_billing_driver\": \"" + batch[3]
                    + "\", \"settle_status_flag\": \"1\", \"settle_status_text\": \"未结清\", \"carrecord_driver_name\": \"王师傅\", \"carrecord_driver_phone\": \"13900000071\"}");
        }
        // Registers the manager phone as a group account, with the group name URL-encoded as UTF-8
        // for the query.
        com.talritix.manager.FromLauncher.enter("Login/register?userphone=" + com.talritix.manager.FromLauncher.PHONE
                + "&group_id=G71&company_name=" + java.net.URLEncoder.encode("冀东集团", "UTF-8"));
        final Activity overview = com.talritix.manager.FromLauncher.managerMenu("truck_pay_advance");
        assertEquals(PayVehicleOverviewActivity.class, overview.getClass());
        // Waits for the pay point request and for the latest dialog to close.
        await(() -> lastCall("/Pay/getPayPointList") != null && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // No network-error toast may have shown while loading.
        assertTrue(!ShadowToast.showedToast("网络数据错误，请稍后再试"));
        // Tapping the group's name opens a dialog listing its two points in this order.
        com.talritix.manager.OnPhone.tapOnPhone(overview, "冀东集团");
        assertTrue(com.talritix.manager.FromLauncher.dialogTexts(), com.talritix.manager.FromLauncher.dialogTexts().contains("保定网点||邯郸网点||"));
        // Choosing the second point makes the truck fare list load for NP12, as its start_station
        // shows.
        com.talritix.manager.FromLauncher.tapInDialog("邯郸网点");
        com.talritix.manager.OnPhone.tapOnPhone(overview, "干线车费");
        final Activity batches = com.talritix.manager.FromLauncher.next();
        assertEquals(PayVehicleBatchListActivity.class, batches.getClass());
        await(() -> com.talritix.manager.FromLauncher.texts(batches).contains("PC1220-02"));
        assertEquals("NP12", lastCall("/Driver/truckAcList").params.get("start_station"));
        String shown = com.talritix.manager.FromLauncher.texts(batches);
        assertTrue(shown, shown.contains("PC1220-01") && shown.contains("PC1220-02") && !shown.contains("PC1220-03"));
        ListView rows = listIn(batches.getWindow().getDecorView());
        // Ticking rows 0 and 1 selects both NP12 batches: 300 + 200 gives the 500.0 total over 2
        // batches checked below.
        com.talritix.manager.FromLauncher.tap(rows.getChildAt(0).findViewById(R.id.choose_check_box));
        com.talritix.manager.FromLauncher.tap(rows.getChildAt(1).findViewById(R.id.choose_check_box));
        com.talritix.manager.OnPhone.shown(batches, "已选2个批次，合计500.0元");
        com.talritix.manager.OnPhone.tapOnPhone(batches, "付款");
        final Activity pay = com.talritix.manager.FromLauncher.next();
        assertEquals(PayVehicleFreightActivity.class, pay.getClass());
        await(() -> com.talritix.manager.FromLauncher.texts(pay).contains("支付宝支付"));
        // The pay method is picked by its label before the pay button is tapped.
        com.talritix.manager.OnPhone.tapOnPhone(pay, "支付宝支付");
        com.talritix.manager.FromLauncher.tap(pay.findViewById(R.id.pay));
        await(() -> lastCall("/Pay/payTruckCostBy3party") != null && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        StubServer.Call paid = lastCall("/Pay/payTruckCostBy3party");
        // One request pays both: ids joined as "CR71,CR72" and point NP12, joined with "|" so one
        // assert checks both.
        assertEquals("CR71,CR72|NP12", paid.params.get("car_record_id") + "|" + paid.params.get("start_station"));
        // Alipay answers unpaid (its stand-in): back on the list, read again, both batches still owe.
        final int asked = StubServer.requests().size();
        // The pay screen's result is handed back to the batch list by hand, after which the list
        // asks for its batches again.
        shadowOf(batches).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        await(() -> StubServer.requests().subList(asked, StubServer.requests().size()).toString().contains("truckAcList"));
        com.talritix.manager.FromLauncher.idle(300);
        // split with limit -1 keeps trailing empty strings, so a length of 3 means the unsettled
        // label appears exactly twice: both batches still owe.
        assertEquals(3, com.talritix.manager.FromLauncher.texts(batches).split("未结清", -1).length);
        // The pay screen stays open, so its pay button can be tapped again.
        assertTrue(!com.talritix.manager.FromLauncher.texts(batches).contains("已结清") && !pay.isFinishing());
        // Paid: 交易完成 shows the order the backend kept for this payment, its number and amount.
        // The app takes no pay request within 150 ms (wall clock) of the last one, as a double tap; a person pays again later.
        Thread.sleep(200);
        // The finally block clears the flag even if the tap or a wait fails, so later tests start
        // unpaid.
        com.talritix.manager.PaidAlipay.paid = true;
        final Activity trade;
        try {
            com.talritix.manager.FromLauncher.tap(pay.findViewById(R.id.pay));
            // Compares references: waits until lastCall returns a newer call than the first
            // payment's.
            await(() -> lastCall("/Pay/payTruckCostBy3party") != paid);
            trade = com.talritix.manager.FromLauncher.next();
        } finally {
            com.talritix.manager.PaidAlipay.paid = false;
        }
        await(() -> lastCall("/Account/tradeDetailV2") != null);
        // The trade detail is asked for by record_id, which must be all digits.
        final String number = lastCall("/Account/tradeDetailV2").params.get("record_id");
        assertTrue(number, number.matches("\\d+"));
        // The trade number shown must be that same record_id.
        await(() -> com.talritix.manager.FromLauncher.texts(trade).contains("交易单号|" + number + "|"));
        // The amount shows with two decimals, 500.00, the sum of the two batches.
        assertTrue(com.talritix.manager.FromLauncher.texts(trade), com.talritix.manager.FromLauncher.texts(trade).contains("交易完成") && com.talritix.manager.FromLauncher.texts(trade).contains("付款金额|500.00|"));
        // Its hint shows on the phone, and a tap opens 交易记录.
        await(() -> com.talritix.manager.FromLauncher.texts(trade).contains("您还可以到 我>余额 中查看支付记录"));
        // Tapping the hint opens the trade records screen.
        com.talritix.manager.OnPhone.tapOnPhone(trade, "您还可以到 我>余额 中查看支付记录");
        final Activity records = com.talritix.manager.FromLauncher.next();
        assertEquals(AccountTradeRecordListActivity.class, records.getClass());
        assertTrue(com.talritix.manager.FromLauncher.texts(records), com.talritix.manager.FromLauncher.texts(records).contains("交易记录"));
    }

    @Test
    public void supermanWalletFromTheUserTabShowsTheBalanceAndOpensRechargeWithItsPermission() throws Exception {
        // The account is registered with is_superman=1, and MainActivity is built from the login's
        // intent.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, loginManager("&is_superman=1")).setup().get();
        // Waits for the home overview answer before switching to the user tab.
        awaitAnswer(main, "/Overview/home");
        main.findViewById(R.id.nav_user).performClick();
        // The wallet entry is clicked only once it exists and is shown.
        await(() -> main.findViewById(R.id.user_info_recharge_fragment) != null
                && main.findViewById(R.id.user_info_recharge_fragment).isShown());
        main.findViewById(R.id.user_info_recharge_fragment).performClick();

        final AccountBalanceActivity wallet = opened(main, AccountBalanceActivity.class);
        awaitAnswer(wallet, "/Account/getAccountBalance");
        assertEquals("\u00A51280.50", text(wallet, R.id.balance_num));
        ListView balances = wallet.findViewById(R.id.lv_account_balance);
        // Two balance rows, and the more view is visible.
        assertEquals(2, balances.getAdapter().getCount());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.more).getVisibility());

        wallet.findViewById(R.id.tv_balance_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freightLoanRaiseOpensTheRaiseScreenWithTheMeasuredAndCurrentAmounts() throws Exception {
        // The credit_manage key opens the loan screen, which asks for the credit info first.
        final LoanActivity loan = opened(tapMenu("credit_manage"), LoanActivity.class);
        awaitAnswer(loan, "/CreditManage/getCreditInfo");
        assertEquals("总额度50,000元", loan.mTvAmountTotal.getText().toString());
        // Amounts show with thousands separators: 50,000 total and 20,000 used.
        assertEquals("已使用20,000元", loan.mTvAmountUsed.getText().toString());

        loan.findViewById(R.id.ll_up_loan_amount).performClick();
        Intent raise = shadowOf(loan).getNextStartedActivity();
        assertEquals(LoanToMentionTheAmountActivity.class.getName(), raise.getComponent().getClassName());
        // The raise screen gets max 80000 and min 50000 as strings, the min equal to the current
        // total shown above.
        assertEquals("80000", raise.getStringExtra("maxAmount"));
        assertEquals("50000", raise.getStringExtra("minAmount"));
    }

    @Test
    public void myInsurancePoliciesFromTheUserTabListThePoliciesAndOpenTheClaimTrace() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, loginManager("")).setup().get();
        awaitAnswer(main, "/Overview/home");
        main.findViewById(R.id.nav_user).performClick();
        // The insurance row is clicked only once it exists and is shown on the user tab.
        await(() -> main.findViewById(R.id.rl_my_insurance) != null && main.findViewById(R.id.rl_my_insurance).isShown());
        main.findViewById(R.id.rl_my_insurance).performClick();

        final MyInsuranceListActivity policies = opened(main, MyInsuranceListActivity.class);
        awaitAnswer(policies, "/Insurance/insuranceList");
        ListView rows = listIn(policies.getWindow().getDecorView());
        // Row 0 is built straight from the adapter with no convert view, so its texts can be read
        // without laying the list out.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("货物运输险", ((TextView) first.findViewById(R.id.tv_insurance_name)).getText().toString());
        assertEquals("投保时间：2026-12-18 09:30", ((TextView) first.findViewById(R.id.tv_create_time)).getText().toString());
        // Row 1's trace button is gone; only row 0 offers the claim trace.
        assertEquals(View.GONE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_status_trace_btn).getVisibility());

        // Clicking row 0's trace button opens BrowserActivity with the policy's claim address in
        // its extras.
        first.findViewById(R.id.tv_status_trace_btn).performClick();
        Intent trace = shadowOf(policies).getNextStartedActivity();
        assertEquals(assistant.common.internet.BrowserActivity.class.getName(), trace.getComponent().getClassName());
        assertTrue(String.valueOf(trace.getExtras()), String.valueOf(trace.getExtras()).contains("https://example.com/claim/PD2026121801"));
    }

    @Test
    public void shuntingPublishWithoutALoadingCityAsksForItAndSendsNothing() throws Exception {
        ShuntingPlatformMenuActivity menu = opened(tapMenu("order_push"), ShuntingPlatformMenuActivity.class);
        menu.findViewById(R.id.fl_create_shunting).performClick();
        ShuntingCreateActivity create = opened(menu, ShuntingCreateActivity.class);
        // Publishing with no loading city gives the ask-for-city toast and no createOrder request.
        create.findViewById(R.id.btn_publish).performClick();
        assertEquals("请选择发货城市", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/OrderPush/createOrder"));
    }

    /** 发布调车, 补充信息 opened a second time: the freight entered the first time is still in its field. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void shuntingExtraInfoOpenedAgainKeepsTheFreightEntered() throws Exception {
        Activity menu = com.talritix.manager.FromLauncher.managerMenu("order_push");
        com.talritix.manager.FromLauncher.tapText(menu, "发布调车");
        Activity create = com.talritix.manager.FromLauncher.next();
        // Touching the extra-info field starts the extra screen for result; the intent is kept to
        // answer that request.
        Intent toExtra = touchExtraInfo(create);
        Activity extra = com.talritix.manager.FromLauncher.open(toExtra);
        freightIn(extra).setText("500");
        com.talritix.manager.FromLauncher.tapText(extra, "确定");
        // The freight 500 goes back to the form as RESULT_OK with the extra screen's result
        // intent.
        shadowOf(create).receiveResult(toExtra, Activity.RESULT_OK, shadowOf(extra).getResultIntent());
        // A second touch starts a fresh extra screen from a new intent, whose freight field must
        // already hold 500.
        Activity again = com.talritix.manager.FromLauncher.open(touchExtraInfo(create));
        assertEquals("500", freightIn(again).getText().toString());
    }

    private static Intent touchExtraInfo(Activity create) throws Exception {
        // The field is found by its hint and touched with one ACTION_DOWN; if no screen starts for
        // result, reading .intent fails.
        TextView field = com.talritix.manager.OnPhone.withHint(create, "补充信息");
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        return shadowOf(create).getNextStartedActivityForResult().intent;
    }

    private static TextView freightIn(Activity extra) {
        // ciiv_freight is cast to a view group, and its first EditText is the freight input.
        ViewGroup row = (ViewGroup) extra.findViewById(R.id.ciiv_freight);
        return firstEdit(row);
    }

    private static TextView firstEdit(View v) {
        if (v instanceof android.widget.EditText) {
            return (TextView) v;
        }
        // The instanceof check in the loop condition skips views that are not groups; null comes
        // back when no EditText is found.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = firstEdit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loanCalculatorFromTheHomeLoanPanelSendsTheCompanyThenThePersonAndShowsTheResult() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, loginManager("")).setup().get();
        awaitAnswer(main, "/Overview/home");
        // The loan calculation entry is clicked only once the home panel shows it.
        await(() -> main.findViewById(R.id.tv_loan_calculation) != null && main.findViewById(R.id.tv_loan_calculation).isShown());
        // Fine location is granted before the company screen opens.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The location values stay in system properties only while the company screen opens and
        // its queued work runs; the finally block clears them even on failure, so later tests do
        // not see them.
        System.setProperty("location.latitude", "38.0428");
        System.setProperty("location.longitude", "114.5149");
        System.setProperty("location.city", "石家庄");
        final LoanCompanyCalculationActivity company;
        try {
            main.findViewById(R.id.tv_loan_calculation).performClick();
            company = opened(main, LoanCompanyCalculationActivity.class);
            // Idling the main looper runs the screen's posted work while the properties are still
            // set.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
            System.clearProperty("location.city");
        }
        ((TextView) company.findViewById(R.id.et_company)).setText("冀中物流");
        company.findViewById(R.id.next_step).performClick();
        // With only the company name filled, next step gives the ask-for-daily-freight toast.
        assertEquals("请输入日均运费", ShadowToast.getTextOfLatestToast());
        ((TextView) company.findViewById(R.id.et_waybill)).setText("2.5");
        // After the daily freight 2.5 is entered, the looper is idled before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        company.findViewById(R.id.next_step).performClick();
        await(() -> company.isFinishing());
        // The company step sends step "1" with the company name and finishes.
        assertEquals("1", lastCall("/CreditManage/calculate").params.get("step"));
        assertEquals("冀中物流", lastCall("/CreditManage/calculate").params.get("companyName"));

        final LoanPersonCalculationActivity calc = opened(company, LoanPersonCalculationActivity.class);
        ((TextView) calc.findViewById(R.id.et_name)).setText("张三");
        calc.findViewById(R.id.next_step).performClick();
        assertEquals("请输入法人常用手机号", ShadowToast.getTextOfLatestToast());
        // Without a phone, the person step refuses with a toast; the last calculate call is still
        // the company's step "1".
        assertEquals("1", lastCall("/CreditManage/calculate").params.get("step"));

        ((TextView) calc.findViewById(R.id.et_phone)).setText("13900000009");
        calc.findViewById(R.id.next_step).performClick();
        await(() -> calc.isFinishing());
        assertEquals("张三", lastCall("/CreditManage/calculate").params.get("userName"));
        assertEquals("13900000009", lastCall("/CreditManage/calculate").params.get("telephone"));
        // With the phone filled, the person step sends step "2" with name and phone and finishes.
        assertEquals("2", lastCall("/CreditManage/calculate").params.get("step"));
        // One month of the company's daily freight (2.5 万元 a day).
        assertEquals("750000", text(opened(calc, LoanCalResultActivity.class), R.id.tv_amount));
    }
}
