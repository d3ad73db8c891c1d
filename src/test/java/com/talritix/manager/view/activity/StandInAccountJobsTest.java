/*
 * End-to-end Robolectric tests of manager jobs. Most seed StubServer through enter with the
 * account, post or records they need. Each then opens the app from its launcher, the main screen
 * or a manager menu entry and drives the screens with taps and typed text. Waits poll for a shown
 * text, a recorded call or a finishing screen, because answers arrive on their own schedule.
 * StubServer is reset before each test, so seeded data is cleared before the next test.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import assistant.common.storage.SettingsStore;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.config.PrefKeys;
import com.talritix.manager.model.entity.torpedo.MMTorpedoItem;

import stubserver.StubServer;
import talritix.app.R;

/** Manager jobs that the backend stand-in's answers unblock, each from a login. */
@RunWith(RobolectricTestRunner.class)
public class StandInAccountJobsTest {

    /**
     * This phone number is used both by the login helpers and by the accounts the login tests
     * register.
     */
    private static final String PHONE = "13800000051";

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** The login screen that the launcher opens. */
    private static Activity loginScreen() throws Exception {
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is looked up through the package manager, taking the first match,
        // so the test opens whatever activity the manifest marks as the launcher.
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        FromLauncher.open(launcher);
        // next() returns the screen the launcher activity started, which the callers treat as the
        // login screen.
        return next();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The seeded accounts hold CryptoUtil.md5 of their password, while this form gets the plain
     * text, so the hashing is left to the app.
     */
    private static void login(Activity login, String password) throws Exception {
        type(login, R.id.mgr_user_name, PHONE);
        type(login, R.id.mgr_user_password, password);
        tap(login.findViewById(R.id.mgr_login));
    }

    /**
     * Seed text passed inside enter's query strings is encoded here so that Chinese text and JSON
     * braces and quotes survive the URL.
     */
    private static String utf8(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    @Test
    public void aPasswordResetOnTheLoginScreenIsThePasswordOfTheNextLogin() throws Exception {
        // This account is seeded with userStatus=1; with the 0 used in the activation test, login
        // leads to ActivateAccountActivity instead of MainActivity.
        enter("Login/register?userphone=" + PHONE + "&password=" + CryptoUtil.md5("abc123") + "&userStatus=1");
        final Activity login = loginScreen();
        tap(login.findViewById(R.id.switcher));
        tap(login.findViewById(R.id.mgr_forgot_password));
        final Activity reset = next();
        type(reset, R.id.et_phone, PHONE);
        type(reset, R.id.et_sms_code, "123456");
        type(reset, R.id.new_password, "new123");
        type(reset, R.id.check_password, "new123");
        tap(reset.findViewById(R.id.accept_button));
        // The reset screen finishes with SMS code 123456, so the password change has gone through
        // before the login screen is used again.
        await(reset::isFinishing);

        // The old password must now fail with an error dialog, which is dismissed so the second
        // attempt with the new password can take its place.
        login(login, "abc123");
        await(() -> FromLauncher.dialogTexts().contains("密码错误"));
        assertTrue(FromLauncher.dialogTexts(), FromLauncher.dialogTexts().contains("密码错误"));
        ShadowDialog.getLatestDialog().dismiss();
        login(login, "new123");
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void anAccountWithoutACompanyIsActivatedAndLogsInWithItsNewPassword() throws Exception {
        enter("Login/register?userphone=" + PHONE + "&password=" + CryptoUtil.md5("abc123") + "&userStatus=0");
        Activity login = loginScreen();
        login(login, "abc123");
        final Activity activate = next();
        assertEquals(ActivateAccountActivity.class, activate.getClass());
        // The activation form fills the director phone asynchronously, so the test waits for it
        // before checking the company field.
        await(() -> PHONE.equals(((TextView) activate.findViewById(R.id.director_telephone)).getText().toString()));
        // No company is held for the account: the field stays empty for the user to fill.
        assertEquals("", ((TextView) activate.findViewById(R.id.company_name)).getText().toString());

        type(activate, R.id.company_name, "河北快运");
        tap(activate.findViewById(R.id.send_checkbox));
        tap(activate.findViewById(R.id.district));
        // executePendingTransactions makes the picker opened by the district tap exist before
        // getLatestDialog is read.
        activate.getFragmentManager().executePendingTransactions();
        final ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Province, city and district are picked in turn from the same dialog list, waiting at
        // each level because its rows load only after the previous pick.
        for (final String name : new String[] {"河北省", "石家庄市", "长安区"}) {
            await(() -> position(regions, name) >= 0);
            // The row is found by name and clicked with a null view, so the pick does not depend
            // on row order.
            regions.performItemClick(null, position(regions, name), 0);
        }
        type(activate, R.id.new_password1, "new456");
        type(activate, R.id.new_password2, "new456");
        tap(activate.findViewById(R.id.accept_button));
        assertEquals(ImproveUserInfoActivity.class, next().getClass());
        // After activation, the app logs in by itself with the new password and sends its MD5 as
        // password.
        assertEquals(CryptoUtil.md5("new456"), lastCall("/Login/login").params.get("password"));
    }

    /**
     * Returns the adapter position whose AddressItem address equals name, or -1 while that level
     * has not loaded, which keeps the wait above polling.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.talritix.library.address.AddressItem) list.getAdapter().getItem(i)).address)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aCommentOnACirclePostStaysUnderThatPost() throws Exception {
        // The post content is itself a JSON string holding the text and an empty photo list,
        // URL-encoded as one query value.
        enter("BusinessCircle/publish?type=circle&viewRange=3&content=" + utf8("{\"content\": \"今日有车去广州\", \"photos\": []}"));
        final Activity circle = managerMenu("bc_publish");
        assertEquals(TradeCircleListActivity.class, circle.getClass());
        await(() -> texts(circle).contains("今日有车去广州"));
        tap(circle.findViewById(R.id.iv_sns_btn));
        type(circle, R.id.et_input, "明天也有");
        tap(circle.findViewById(R.id.tv_send_message_btn));
        // The wait is on the addComment call reaching StubServer, not on the screen, so the
        // comment is stored before the list is opened again.
        await(() -> lastCall("/BusinessCircle/addComment") != null);

        // A fresh list screen is opened from a copy of the first screen's intent, so the comment
        // must come back from the server and not from the first screen's views.
        final Activity again = FromLauncher.open(new Intent(circle.getIntent()));
        await(() -> texts(again).contains("明天也有"));
        String shown = texts(again);
        // An indexOf equal to lastIndexOf means the post text appears exactly once, so the comment
        // was not shown as a second post.
        assertEquals(shown, shown.indexOf("今日有车去广州"), shown.lastIndexOf("今日有车去广州"));
        assertTrue(shown, shown.contains("明天也有"));
    }

    @Test
    public void myTorpedoesListEachTorpedoOnceOverTwoPages() throws Exception {
        // 31 torpedoes are seeded, one more than the 30 rows awaited on the first load, so listing
        // them all takes more than one page.
        for (int i = 1; i <= 31; i++) {
            enter("stub/Torpedo/add", "{\"publisher\": \"王五\", \"type\": \"2\", \"replyStatus\": \"0\", \"replyer\": \"李四" + i
                    + "\", \"orderId\": \"o" + i + "\", \"orderNum\": \"YD70" + i + "\", \"createDate\": \"2026-12-18\"}");
        }
        final Activity mine = managerMenu("torpedo");
        // The list is found by walking the window's view tree to the first ListView, not by an id.
        final ListView list = listIn(mine.getWindow().getDecorView());
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 30);
        // Showing the last row asks for the next page, and a page that comes back empty ends the list.
        for (int i = 0; i < 3; i++) {
            // Each round selects the last row and idles so that a page request can go out and its
            // answer land; three rounds give time to ask for page 2, which holds the 31st torpedo,
            // and page 3, which comes back empty.
            list.setSelection(list.getAdapter().getCount() - 1);
            texts(mine);
            FromLauncher.idle(300);
        }
        await(() -> "3".equals(lastCall("/Torpedo/torpedoList").params.get("pageIndex")));
        assertEquals("3", lastCall("/Torpedo/torpedoList").params.get("pageIndex"));
        // Only MMTorpedoItem rows are counted, and a total of 31 means no page was added twice.
        assertEquals(31, torpedoes(list));
    }

    /**
     * A depth-first search that returns the first ListView at or under root, or null; a view that
     * is neither a ListView nor a ViewGroup ends its branch through the loop condition.
     */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The number of torpedoes the list holds. */
    private static int torpedoes(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            n += list.getAdapter().getItem(i) instanceof MMTorpedoItem ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aNewTorpedoShowsTheWaybillChosenForIt() throws Exception {
        // One waybill, YD7002, is seeded so the order picker has a row to tap.
        enter("stub/Order/add?order_number=YD7002&start_city=A&to_city=B");
        final Activity mine = managerMenu("torpedo");
        await(() -> texts(mine).contains("发射鱼雷"));
        tapText(mine, "发射鱼雷");
        final Activity track = next();
        tap(track.findViewById(R.id.tv_order_num));
        final Activity select = next();
        await(() -> texts(select).contains("YD7002"));
        tapText(select, "YD7002");
        // The picker's result carries the order's id, not its number; this id is what the publish
        // page request must send.
        String chosen = shadowOf(select).getResultIntent().getStringExtra("orderId");
        // The result is handed back together with the intent the track screen started, so it
        // matches that request.
        shadowOf(track).receiveResult(shadowOf(track).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        await(() -> "YD7002".equals(((TextView) track.findViewById(R.id.tv_order_num)).getText().toString()));
        // The id sent to /Torpedo/publishPage must be the one the picker returned.
        assertEquals(chosen, lastCall("/Torpedo/publishPage").params.get("orderId"));
        assertEquals("YD7002", ((TextView) track.findViewById(R.id.tv_order_num)).getText().toString());
    }

    @Test
    public void redPacketStatisticsListTheCompanysRedPackets() throws Exception {
        // One company red packet of amount 20 is created, so the monitor must count one packet and
        // show 20 as the total after the slash.
        enter("RedPacket/createCompanyRedPacket?amount=20&discountRate=5&useCondition=0&validEndDate=2026-12-31");
        final Activity overview = managerMenu("red_packet");
        // The count call and a short idle let the overview settle before its monitor button is
        // tapped.
        await(() -> lastCall("/RedPacket/getCompanyRedPacketCount") != null);
        FromLauncher.idle(300);
        tap(overview.findViewById(R.id.red_packets_monitor));
        final Activity monitor = next();
        assertEquals(RedPacketsMonitorActivity.class, monitor.getClass());
        await(() -> texts(monitor).contains("共发红包1个"));
        assertTrue(texts(monitor), texts(monitor).contains("已领取/20"));
    }

    @Test
    public void smsToAllCustomersIsPricedBeforeItIsSent() throws Exception {
        // Nothing is seeded here, so the recipient count and price in the dialog come from what
        // StubServer answers without seed data.
        final Activity sms = managerMenu("sms_service");
        assertEquals(SMSServiceActivity.class, sms.getClass());
        type(sms, R.id.et_sms_message, "本周六正常发车");
        tap(sms.findViewById(R.id.btn_sms_send));
        await(() -> FromLauncher.dialogTexts().contains("将发送给"));
        // The confirm dialog prices the send before anything goes out: 36 numbers, 36 messages,
        // 1.80 in all, which is 0.05 per message.
        assertTrue(FromLauncher.dialogTexts(), FromLauncher.dialogTexts().contains("将发送给36个号码，共36条，费用1.80元"));
    }

    @Test
    public void aShipperOfTheSystemContactsOpensItsDetail() throws Exception {
        // A shipper contact is seeded with a URL-encoded name and a phone number that the detail
        // screen must show.
        enter("Contact/addConsignor?username=" + utf8("孙发货") + "&telephone=13900000040");
        final Activity main = managerMain();
        FromLauncher.tapText(main, main.getString(R.string.nav_contact));
        await(() -> lastCall("/Friend/friendList") != null && texts(main).contains("系统联系人"));
        // The system contacts group may already be open, so it is tapped only when the shipper
        // entry is not yet shown; tapping it again could close it.
        if (!texts(main).contains("托运人|")) {
            tapText(main, "系统联系人");
        }
        await(() -> texts(main).contains("托运人|"));
        tapText(main, "托运人");
        final Activity shippers = next();
        await(() -> texts(shippers).contains("孙发货"));
        tapText(shippers, "孙发货");
        final Activity detail = next();
        assertEquals(ContactConsignorDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("13900000040"));
        assertTrue(texts(detail), texts(detail).contains("孙发货"));
        // The shipper detail is requested with role "40".
        assertEquals("40", lastCall("/Contact/detail").params.get("role"));
    }

    @Test
    public void waybillSettingsShowTheFormTheBackendHoldsAndKeepAChange() throws Exception {
        final Activity settings = managerMenu("co_setting");
        assertEquals(SettingWaybillActivity.class, settings.getClass());
        await(() -> lastCall("/Order/fetchOrderCreateCfg") != null);
        FromLauncher.idle(300);
        // The screen keeps the form in the default SharedPreferences; after the fetch,
        // weight_setting reads true, and commit writes the change at once.
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertTrue(prefs.getBoolean("weight_setting", false));
        prefs.edit().putBoolean("weight_setting", false).commit();
        // Pausing the screen is what the test relies on to send /Order/uploadOrderCreateCfg with
        // the changed preference.
        FromLauncher.lastOpened.pause();
        await(() -> lastCall("/Order/uploadOrderCreateCfg") != null);

        // Resuming fetches the config a second time; two fetches prove the reload happened, and
        // weight_setting still false shows the server kept the upload rather than the old value.
        FromLauncher.lastOpened.resume();
        await(() -> StubServer.requests().stream().filter(c -> c.path.endsWith("/Order/fetchOrderCreateCfg")).count() == 2);
        FromLauncher.idle(300);
        assertEquals(false, prefs.getBoolean("weight_setting", true));
    }
}
