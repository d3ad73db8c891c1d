/*
 * Drives manager and assistant screens end to end under Robolectric at a 360x640dp phone size,
 * each test first seeding the stub server through enter and then checking what the screens show
 * once its replies arrive. The shared pattern is: seed, open a screen, await a text that proves
 * the reply was rendered, act with tapOnPhone, then pick up the next activity with next. lastCall
 * returns the latest request the stub received for a path and serves both as a load signal and for
 * checking parameters. The server URL is set once per class, and reset before every test keeps
 * each test's seeded data to itself.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.laidOut;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.talritix.assistant.view.activity.ContactCustomerDetailActivity;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Community, contact and setting jobs that the backend stand-in's answers unblock, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInCommunityCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /**
     * URL-encodes a value as UTF-8 so Chinese names and JSON bodies survive inside a query string.
     */
    private static String utf8(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * Formats the current moment with the given pattern in the JVM's default locale and time zone,
     * giving the date the app is expected to show for something created during the test.
     */
    private static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    @Test
    public void aCommentSentOnACirclePostsDetailShowsUnderThePost() throws Exception {
        // The post belongs to another user, U9, with a display name, so the detail can be
        // recognised by 周师傅 once it has loaded.
        enter("BusinessCircle/publish?type=circle&viewRange=3&uid=U9&user_name=" + utf8("周师傅")
                + "&content=" + utf8("{\"content\": \"今日有车去广州\", \"photos\": []}"));
        final Activity circle = managerMenu("bc_publish");
        await(() -> texts(circle).contains("今日有车去广州"));
        tapOnPhone(circle, "今日有车去广州");
        final Activity detail = next();
        assertEquals(TradeCircleDetailActivity.class, detail.getClass());
        // Laid out at the phone's size only: a jump in height is the keyboard to this screen.
        await(() -> FromLauncher.findText(laidOut(detail), "周师傅") != null);
        // The input view is kept so the test can later see it emptied after sending.
        final TextView input = detail.findViewById(R.id.et_input);
        input.setText("明天也有");
        tapOnPhone(detail, "发送");
        // The input is emptied once the comment is kept, and the post is asked for again.
        await(() -> input.getText().length() == 0 && FromLauncher.findText(laidOut(detail), "明天也有") != null);
        // After the reload, both the new comment and FromLauncher.PHONE must be shown on the
        // detail screen.
        shown(detail, "明天也有");
        shown(detail, FromLauncher.PHONE);
    }

    /**
     * The count is checked only after the comment text itself appears, so it is read from the
     * refreshed post; one comment gives 全部1条评论.
     */
    @Test
    public void aFirstCommentOnACirclePostShowsItsCount() throws Exception {
        enter("BusinessCircle/publish?type=circle&viewRange=3&uid=U9&user_name=" + utf8("周师傅")
                + "&content=" + utf8("{\"content\": \"今日有车去广州\", \"photos\": []}"));
        final Activity circle = managerMenu("bc_publish");
        await(() -> texts(circle).contains("今日有车去广州"));
        tapOnPhone(circle, "今日有车去广州");
        final Activity detail = next();
        await(() -> FromLauncher.findText(laidOut(detail), "周师傅") != null);
        ((TextView) detail.findViewById(R.id.et_input)).setText("明天也有");
        tapOnPhone(detail, "发送");
        await(() -> FromLauncher.findText(laidOut(detail), "明天也有") != null);
        shown(detail, "全部1条评论");
    }

    @Test
    public void aTorpedoSentAgainShowsInMyTorpedoes() throws Exception {
        // An order o71 is seeded first and the torpedo points at it through orderId and orderNum,
        // so the track screen can show YD7101.
        enter("stub/Order/add?order_id=o71&order_number=YD7101&start_city=A&to_city=B");
        enter("stub/Torpedo/add", "{\"publisher\": \"王五\", \"type\": \"2\", \"replyStatus\": \"0\", \"replyer\": \"李四\","
                + " \"telephone\": \"13900000071\", \"orderId\": \"o71\", \"orderNum\": \"YD7101\", \"createDate\": \"2026-12-18\"}");
        final Activity mine = managerMenu("torpedo");
        await(() -> texts(mine).contains("再次跟踪"));
        tapOnPhone(mine, "再次跟踪");
        final Activity track = next();
        assertEquals(TorpedoTrackActivity.class, track.getClass());
        await(() -> texts(track).contains("YD7101"));
        ((TextView) track.findViewById(R.id.tv_content)).setText("请今天回复提货时间");
        tapOnPhone(track, "发送");
        // Sending from the track screen moves on to TorpedoMyActivity, the list of the caller's
        // own torpedoes.
        final Activity again = next();
        assertEquals(TorpedoMyActivity.class, again.getClass());
        await(() -> texts(again).contains(today("yyyy-MM-dd")));
        shown(again, today("yyyy-MM-dd"));
        // With limit -1, split keeps trailing empty pieces, so pieces minus one is exactly the
        // number of occurrences; for example "a责任人：李四b责任人：李四" splits into 3 pieces, giving 2, the
        // seeded torpedo plus the one just sent.
        assertEquals(texts(again), 2, texts(again).split("责任人：李四", -1).length - 1);
    }

    @Test
    public void aRedPacketsDetailShowsItsAmountAndCountAndTheMonitorItsDate() throws Exception {
        // Seeds a company coupon of 10 packets totalling 100; the monitor is later expected to
        // show 已领取/10 and the detail 100 and (10个红包).
        enter("RedPacket/createCompanyDiscountCoupon?amount=10&moneySum=100&discountRate=8&maxDiscount=20&useCondition=20&validEndDate=2026-12-31");
        final Activity overview = managerMenu("red_packet");
        // The overview first waits for its count request and idles briefly, so the tap lands on a
        // screen that has applied the reply.
        await(() -> lastCall("/RedPacket/getCompanyRedPacketCount") != null);
        FromLauncher.idle(300);
        tapOnPhone(overview, "红包监控");
        final Activity monitor = next();
        await(() -> texts(monitor).contains("已领取/10"));
        // (?s) lets .* span line breaks; the pattern demands a field between | separators holding
        // today's date followed by an HH:mm time, matching a packet created during this test.
        assertTrue(texts(monitor), texts(monitor).matches("(?s).*\\|" + today("yyyy-MM-dd") + " \\d\\d:\\d\\d\\|.*"));
        tapOnPhone(monitor, "已领取/10");
        final Activity detail = next();
        assertEquals(RedPacketsDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("(10个红包)"));
        shown(detail, "100");
        shown(detail, "(10个红包)");
    }

    @Test
    public void aDriversMessagesListTheFeeTypesAndATruckFeeOpensItsPayment() throws Exception {
        // The driver is added before managerMain so the contacts tab can list him under 熟车司机.
        enter("Driver/addDriver?car_number=" + utf8("冀A66666") + "&car_type=" + utf8("厢式") + "&driver_name=" + utf8("孙师傅")
                + "&driver_phone=13900000066&type=1");
        final Activity main = managerMain();
        // The batch leaves from the logged-in company's own station, the one its lists are asked for.
        enter("stub/Driver/add?car_record_id=801&car_batch=GX20261218801&car_number=" + utf8("冀A66666") + "&carrecord_driver_name="
                + utf8("孙师傅") + "&carrecord_driver_phone=13900000066&start_city=" + utf8("石家庄") + "&to_city=" + utf8("保定") + "&settle_todo=800"
                + "&start_station=" + SettingsStore.getString("settings", "pid"));
        // The contacts tab is opened by its label from resources; the await then waits for the
        // friend list request and the system contacts group.
        tapOnPhone(main, main.getString(R.string.nav_contact));
        await(() -> lastCall("/Friend/friendList") != null && texts(main).contains("系统联系人"));
        // The group is expanded only when its 熟车司机 row is not yet listed, so the test works
        // whichever state the tab opens in.
        if (!texts(main).contains("熟车司机")) {
            tapOnPhone(main, "系统联系人");
        }
        tapOnPhone(main, "熟车司机");
        final Activity drivers = next();
        await(() -> texts(drivers).contains("孙师傅"));
        tapOnPhone(drivers, "孙师傅");
        final Activity detail = next();
        await(() -> texts(detail).contains("13900000066"));
        tapOnPhone(detail, "给司机发消息");
        final Activity messages = next();
        await(() -> texts(messages).contains("GX20261218801,石家庄—保定"));
        shown(messages, "GX20261218801,石家庄—保定");
        // Each of the three fee entries must be both visible at phone size and clickable.
        for (int id : new int[] {R.id.dachfei, R.id.songhuofei, R.id.tihuofei}) {
            assertTrue(shown(messages, messages.findViewById(id)).hasOnClickListeners());
        }
        tap(shown(messages, messages.findViewById(R.id.dachfei)));
        // The batch picker is a PopupWindow outside the activity's views, so it is taken from the
        // application's shadow and measured and laid out by hand, at most 1080x1920 px, before its
        // rows can be searched by text.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow batches = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = batches.getContentView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View row = FromLauncher.findText(root, "GX20261218801  冀A66666");
        // Climbs from the matched text to the ListView's direct child, because performItemClick
        // needs the row view and its adapter position.
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Choosing the batch must open PayVehicleActivity.
        assertEquals(PayVehicleActivity.class, next().getClass());
    }

    @Test
    public void anAssistantsShipperDetailShowsItsFinanceFields() throws Exception {
        // Seeds a shipper through the basic customer API with a phone, a month flag and a bank
        // card; the detail is then expected to show 财务信息, 是 and the card number.
        enter("api/Basic/Customer/customerOp", "{\"customer_id\": \"-1\", \"type\": \"cor\", \"op_type\": \"add\", \"customer_info\":"
                + " {\"name\": \"赵发货\", \"telephone\": \"13900000072\", \"is_month\": \"1\", \"bank_card\": \"6222020000001234\"}}");
        final Activity main = assistantMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab index 2 uses a custom view, and tapping that view (after checking it is shown)
        // switches to the tab.
        tap(shown(main, tabs.getTabAt(2).getCustomView()));
        tapOnPhone(main, "发货人");
        final Activity shippers = next();
        await(() -> texts(shippers).contains("赵发货"));
        tapOnPhone(shippers, "赵发货");
        final Activity detail = next();
        assertEquals(ContactCustomerDetailActivity.class, detail.getClass());
        await(() -> lastCall("/api/Basic/Customer/customerInfo") != null && FromLauncher.findText(laidOut(detail), "13900000072") != null);
        // Each row of the list is as tall as the list (its layout's height): a person swipes row by row.
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // For each expected text, scrolls by half the list's height until the text is laid out, at
        // most 40 times; Math.max(1, …) keeps each scroll moving even while the height is still 0,
        // and shown fails if the text never appears.
        for (String text : new String[] {"财务信息", "是", "6222020000001234"}) {
            for (int i = 0; i < 40 && FromLauncher.findText(laidOut(detail), text) == null; i++) {
                rows.scrollBy(0, Math.max(1, rows.getHeight() / 2));
            }
            shown(detail, text);
        }
    }

    /**
     * Ticks two checkboxes in vehicle settings, saves, reopens the screen and expects both to come
     * back ticked from the stored truck configuration.
     */
    @Test
    public void vehicleSettingsSavedReopenTicked() throws Exception {
        final Activity main = managerMain();
        tapOnPhone(main, main.getString(R.string.nav_user));
        tapOnPhone(main, main.getString(R.string.l_other_setting));
        final Activity settings = next();
        tapOnPhone(settings, "车辆设置");
        final Activity vehicle = next();
        // Waits for the initial configuration request and idles so the taps act on the loaded
        // state.
        await(() -> lastCall("/Driver/getTruckCfg") != null);
        FromLauncher.idle(300);
        tapOnPhone(vehicle, "货物序号");
        tapOnPhone(vehicle, "极速模式");
        // Save is an options menu item, so it is clicked through the activity's shadow; the await
        // waits until the screen finishes.
        shadowOf(vehicle).clickMenuItem(R.id.save);
        await(vehicle::isFinishing);

        // Reopened from the same settings activity; the await on serial_number waits until the
        // reloaded configuration has been applied.
        tapOnPhone(settings, "车辆设置");
        final Activity again = next();
        await(() -> ((CheckBox) again.findViewById(R.id.serial_number)).isChecked());
        assertTrue(((CheckBox) shown(again, "货物序号")).isChecked());
        assertTrue(((CheckBox) shown(again, "极速模式")).isChecked());
    }
}
