/*
 * Robolectric tests that drive assistant functions the way a user would, against a local stub HTTP
 * server. Each test seeds the server through FromLauncher.enter, opens a function from the home
 * screen or the function grid, then types and taps on real views. It then checks the toasts, the
 * screens that were started and the requests the stub recorded. Because the app loads data in the
 * background, checks that depend on a server answer are guarded by await on a condition rather
 * than asserted right away.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** The assistant's waybill jobs, each from a login; stand-in data in stubdata/order.json. */
@RunWith(RobolectricTestRunner.class)
public class AssistantWaybillJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once for the class so every activity started in these tests sends its requests to
        // the stub server.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        // Cleared before each test so that calls recorded by an earlier test cannot satisfy a
        // lastCall check here; the assertNull checks depend on this.
        StubServer.reset();
    }

    /** The account is bound to its TMS account (the login answer's bind_tms), which settings and scanning ask for. */
    private static void boundToTms() throws Exception {
        // Seeds the stub's answer to the account-login path with a bind_tms object carrying a
        // company_id, so the logged-in account counts as bound.
        enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
    }

    /**
     * On a large screen "offlineCoOrder" first asks for offline billing to be switched on; the switch
     * (设置 → 开单设置 → 离线开单) asks the server whether the company may bill offline.
     */
    @Test
    @Config(qualifiers = "large")
    public void offlineBillingAsksForItsSwitchAndTheSwitchAsksTheServer() throws Exception {
        // The function entry is built from a hand-made FunctionItem marked visible and native, not
        // taken from the server's function list, so handleFunctionClick acts on it directly.
        boundToTms();
        Activity main = FromLauncher.assistantMain();
        FunctionItem item = new FunctionItem();
        item.key = FunctionManager.KEY_OFFLINE_CREATE_ORDER;
        item.show = FunctionManager.SHOW_VISIBLE;
        item.permission = FunctionManager.PERMISSION_NATIVE;
        FunctionManager.getInstance().handleFunctionClick(main, FunctionManager.getInstance().buildFunctionEntry(item));
        // Gives the prompt dialog time to appear before its texts are read.
        FromLauncher.idle(100);
        // dialogTexts joins the dialog's texts with bars, so the expected string is the single
        // prompt followed by one separator.
        assertEquals("请开启离线开单|", dialogTexts());

        // The switch is reached by the user's own path of three screens, and FromLauncher.next
        // returns each newly started activity in turn.
        tap(main.findViewById(R.id.system_setting));
        Activity settings = FromLauncher.next();
        tap(settings.findViewById(R.id.ass_setting_co));
        Activity orderSettings = FromLauncher.next();
        tap(orderSettings.findViewById(R.id.cott_create_order_offline_pad));
        Activity offline = FromLauncher.next();
        assertEquals(SettingWaybillOfflineActivity.class, offline.getClass());
        CheckBox offlineSwitch = offline.findViewById(R.id.cb_offline_co);
        // Offline billing starts switched off, so the tap below is what turns it on.
        assertFalse(offlineSwitch.isChecked());
        tap(offlineSwitch);
        // The test waits for the permission request before reading the box, so the checked state
        // is read only after the server has been asked.
        await(() -> lastCall("/api/Order/Order/checkEnableOfflineCo") != null);
        assertTrue(offlineSwitch.isChecked());
    }

    /** "perCoOrder": an empty arrival is refused, a filled form goes out as coPreHandle, and 历史 lists it; the next form gets the next number. */
    @Test
    public void aPreCreatedWaybillIsSentAndListedInItsHistory() throws Exception {
        Activity main = FromLauncher.assistantMain();
        final Activity pre = FromLauncher.assistantFunction(main, FunctionManager.KEY_PRE_CREATE_ORDER);
        assertEquals(PreCreateWaybillActivity.class, pre.getClass());
        final TextView number = pre.findViewById(R.id.waybill_no);
        // The waybill number is filled in asynchronously; YD36001 is the first number the stub
        // hands out.
        await(() -> "YD36001".equals(number.getText().toString()));

        // With no arrival city the save stops at a toast, and no coPreHandle request may have gone
        // out.
        tap(pre.findViewById(R.id.waybill_save));
        assertEquals("请填写到站城市", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/api/Order/Order/coPreHandle"));

        ((TextView) pre.findViewById(R.id.end_station)).setText("上海");
        ((TextView) pre.findViewById(R.id.consignor_name)).setText("张三");
        ((TextView) pre.findViewById(R.id.consignee_name)).setText("李四");
        // Without this wait the second tap would fall inside the save button's tap limit and be
        // ignored.
        Thread.sleep(600); // one tap per half second
        tap(pre.findViewById(R.id.waybill_save));
        // Saved, the form takes the next number; a new form opened gets it too.
        await(() -> lastCall("/api/Order/Order/coPreHandle") != null && "YD36002".equals(number.getText().toString()));
        assertEquals("YD36002", number.getText().toString());
        // The form is sent as JSON in the req parameter, and the check looks for the first number
        // and each of the three typed fields in it.
        String sent = lastCall("/api/Order/Order/coPreHandle").params.get("req");
        assertTrue(sent, sent.contains("\"order_num\":\"YD36001\"") && sent.contains("上海") && sent.contains("张三") && sent.contains("李四"));

        // Opens the history list, which loads its rows from the orderList search.
        tapText(pre, "历史");
        final WaybillPreHistoryActivity history = (WaybillPreHistoryActivity) FromLauncher.next();
        await(() -> !rows(history).isEmpty());
        // The history asks for every record (fetch_mode all), not a page or a filtered set.
        assertTrue(lastCall("/api/Table/Search/orderList").params.get("req").contains("\"fetch_mode\":\"all\""));
        // The table draws its cells; these are the strings of its first row.
        List<String> row = history.getRowStrings(rows(history).get(0));
        // In a history row, column 0 is the waybill number, 2 the arrival city, 5 the consignor
        // and 6 the consignee.
        assertEquals("YD36001", row.get(0));
        assertEquals("上海", row.get(2));
        assertEquals("张三", row.get(5));
        assertEquals("李四", row.get(6));
        // Opening the function again from the home screen starts a fresh form, which must show
        // YD36002 rather than begin again at YD36001.
        final TextView another = FromLauncher.assistantFunction(main, FunctionManager.KEY_PRE_CREATE_ORDER).findViewById(R.id.waybill_no);
        await(() -> "YD36002".equals(another.getText().toString()));
        assertEquals("YD36002", another.getText().toString());
    }

    /**
     * Calls the list activity's getItems by name through reflection; the untyped result is only
     * counted or handed back to getRowStrings.
     */
    private static List<?> rows(Activity list) {
        return ReflectionHelpers.callInstanceMethod(list, "getItems");
    }

    /** The home's scan shortcut: a decoded code (the camera can't be had) opens that waybill's detail. */
    @Test
    public void aScannedWaybillCodeOpensItsDetail() throws Exception {
        boundToTms();
        // Seeds a waybill with link id 361 and number YD36101, so the decoded code below matches a
        // known waybill.
        enter("stub/Order/add?od_link_id=361&order_num=YD36101");
        Activity main = FromLauncher.assistantMain();
        tap(main.findViewById(R.id.iv_scan));
        ScanWaybillActivity scan = (ScanWaybillActivity) FromLauncher.next();

        // onDecode is called directly with a CODE_128 result holding the waybill number; the other
        // arguments are passed as null and 0.
        scan.onDecode(new Result("YD36101", null, null, BarcodeFormat.CODE_128), null, 0f);
        Activity detail = FromLauncher.next();
        assertEquals(WaybillDetailActivity.class, detail.getClass());
        // The scan screen closes itself once it has opened the detail.
        assertTrue(scan.isFinishing());
        // The detail screen loads the waybill through the oinfo request.
        await(() -> lastCall("/api/Order/Order/oinfo") != null);
    }

    /** "my_od_list": today's two waybills on the list, and a row opens its detail. */
    @Test
    public void myWaybillsListTodaysTwoAndARowOpensItsDetail() throws Exception {
        // Today's date as yyyy-MM-dd, so the seeded billing dates fall on the day the list shows
        // by default.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The query values are URL-encoded: %20 is the space between the date and the time, and
        // the place and person names are percent-encoded UTF-8.
        enter("stub/Order/add?od_link_id=361&order_num=YD36101&billing_date=" + today
                + "%2009:00:00&start=%E5%8C%97%E4%BA%AC&arr=%E4%B8%8A%E6%B5%B7&cor_name=%E5%BC%A0%E4%B8%89&cee_name=%E6%9D%8E%E5%9B%9B&total_price=120");
        enter("stub/Order/add?od_link_id=362&order_num=YD36102&billing_date=" + today
                + "%2010:00:00&start=%E5%8C%97%E4%BA%AC&arr=%E5%A4%A9%E6%B4%A5&cor_name=%E7%8E%8B%E4%BA%94&cee_name=%E8%B5%B5%E5%85%AD&total_price=80");
        final Activity mine = FromLauncher.assistantFunction(FunctionManager.KEY_MY_ORDER_LIST);
        assertEquals(MyOrderListActivity.class, mine.getClass());
        // The test waits for the second waybill, since rows appear only after the orderList
        // answer.
        await(() -> texts(mine).contains("YD36102"));
        // The list's request starts its range at midnight of today.
        assertTrue(lastCall("/api/Table/Search/orderList").params.get("req").contains(today + " 00:00:00"));
        String shown = texts(mine);
        // texts joins the screen's texts with bars in order, so each row reads number, date,
        // origin, arrival, freight total, consignor and consignee.
        assertTrue(shown, shown.contains("YD36101|" + today + "|北京|上海|合计运费：120元|张三|李四")
                && shown.contains("YD36102|" + today + "|北京|天津|合计运费：80元|王五|赵六"));

        tapText(mine, "YD36102");
        Activity detail = FromLauncher.next();
        assertEquals(WaybillDetailActivity.class, detail.getClass());
        await(() -> lastCall("/api/Order/Order/oinfo") != null);
        // The tapped row opens its own waybill: YD36102 was seeded with link id 362.
        assertEquals("362", lastCall("/api/Order/Order/oinfo").params.get("od_link_id"));
    }

    /** "price": a station picked from the suggestions (stubdata/order.json), no weight refused, then 50 kg / 0.3 m³ priced by its entered prices. */
    @Test
    public void aFreightPriceIsQueriedForAPickedStationAndAWeight() throws Exception {
        final Activity query = FromLauncher.assistantFunction(FunctionManager.KEY_PRICE);
        assertEquals(QueryPriceActivity.class, query.getClass());
        // The origin station is filled from the stub data before the user does anything.
        await(() -> texts(query).contains("北京市朝阳区"));

        // Tapping the arrival field opens the station picker, which is filled from the server's
        // suggestions.
        tap(query.findViewById(R.id.end_station));
        final Activity stations = FromLauncher.next();
        await(() -> texts(stations).contains("天津市"));
        tapText(stations, "天津市");
        // Picking a station returns to the query form, which sets the arrival and that station's
        // route.
        await(() -> "天津市".equals(((TextView) query.findViewById(R.id.end_station)).getText().toString()));
        assertEquals("京津线", ((TextView) query.findViewById(R.id.route)).getText().toString());

        // With neither weight nor volume entered, the query stops at a toast and sends no price
        // request.
        tap(query.findViewById(R.id.query));
        assertEquals("重量或者体积必须输入一个！", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/getOrderPrice"));

        ((TextView) query.findViewById(R.id.et_weight)).setText("50");
        ((TextView) query.findViewById(R.id.et_size)).setText("0.3");
        tap(query.findViewById(R.id.query));
        final Activity result = FromLauncher.next();
        assertEquals(QueryPriceResultV2Activity.class, result.getClass());
        // 天津市's entered prices: 50 kg at 0.8 is 40, 0.3 m³ at 160 is 48; the greater is charged.
        await(() -> texts(result).contains("基本运费|48"));
        assertTrue(texts(result), texts(result).contains("基本运费|48"));
        // arr_point and route_id are the ids of the picked station and its route in the stub data,
        // so the price is asked for that station and not for the typed text.
        StubServer.Call priced = lastCall("/api/Basic/PriceSystemV2/getOrderPrice");
        assertEquals("50", priced.params.get("weight"));
        assertEquals("0.3", priced.params.get("volume"));
        assertEquals("p3", priced.params.get("arr_point"));
        assertEquals("r2", priced.params.get("route_id"));
    }
}
