/*
 * End-to-end tests of the manager's waybill jobs, run against the stub server, which is reset
 * before every test. A test seeds orders through stub/Order/add or stub/Redirect/add and opens a
 * home-menu entry. It drives the screens with taps, dialog picks and text set on fields, then
 * checks the last call to an endpoint and the text each screen shows. The helpers at the bottom
 * cover the walk to a waybill's detail from my waybills and the detail's + popup actions. They
 * also count recorded calls by path, lay out the last dialog's list and pick from it, and search a
 * view tree depth-first for a class.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.receiver.PushReceiver;
import com.talritix.manager.service.CoreService;
import com.talritix.manager.view.view.CreateWaybillItemView;

import stubserver.StubServer;
import talritix.manager.R;

/** The manager's waybill jobs, each from a login and the home menu. */
@RunWith(RobolectricTestRunner.class)
public class WaybillJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** "customer_order": the list loads its first page as it opens (BaseRefreshActivity.reloadFirstPage); a row opens that order's detail. */
    @Test
    public void customerOrderListLoadsItsFirstPageWhenOpened() throws Exception {
        // DD3601 is seeded in state 1 and DD3602 in state 2; the list's first load asks for state
        // 1, so only DD3601 should be listed.
        enter("stub/Redirect/add", "{\"number\":\"DD3601\",\"state\":\"1\",\"stateText\":\"待受理\",\"createTime\":\"2026-12-18 09:00\",\"totalCosts\":\"120\","
                + "\"consignorInfo\":{\"name\":\"张三\",\"phone\":\"13800000011\",\"address\":\"石家庄桥西\"},\"consigneeInfo\":{\"name\":\"王五\",\"address\":\"保定竞秀\"}}");
        enter("stub/Redirect/add", "{\"number\":\"DD3602\",\"state\":\"2\",\"stateText\":\"已受理\",\"createTime\":\"2026-12-18 10:00\",\"totalCosts\":\"80\","
                + "\"consignorInfo\":{\"name\":\"赵六\"},\"consigneeInfo\":{\"name\":\"孙七\"}}");
        final Activity list = FromLauncher.managerMenu("customer_order");
        assertEquals(CustomerOrderListActivity.class, list.getClass());

        await(() -> texts(list).contains("DD3601"));
        // At this point the latest Redirect/index call is the list load; the detail later calls
        // the same path and is told apart by action_r.
        StubServer.Call load = lastCall("/Redirect/index");
        assertEquals("getReservationList", load.params.get("action_r"));
        assertEquals("1", load.params.get("pageIndex"));
        assertEquals("1", load.params.get("state"));
        // texts gives the screen's strings joined by |, so neighbouring views read as one string
        // such as 订单号:DD3601|待受理.
        String shown = texts(list);
        // 待受理 lists the waiting order only, not the accepted DD3602.
        assertTrue(shown, shown.contains("订单号:DD3601|待受理") && shown.contains("2026-12-18 09:00|120元") && !shown.contains("DD3602"));

        // tapText taps the row showing this text, and next returns the detail that the tap
        // started.
        FromLauncher.tapText(list, "订单号:DD3601");
        final Activity detail = FromLauncher.next();
        assertEquals(CustomerOrderDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("张三"));
        StubServer.Call one = lastCall("/Redirect/index");
        assertEquals("getReservation", one.params.get("action_r"));
        assertEquals("DD3601", one.params.get("number"));
        shown = texts(detail);
        // The detail must hold DD3601's consignor and consignee and not DD3602's 赵六, which shows
        // it loaded the tapped order.
        assertTrue(shown, shown.contains("订单号:DD3601") && shown.contains("13800000011") && shown.contains("石家庄桥西")
                && shown.contains("王五") && shown.contains("保定竞秀") && !shown.contains("赵六"));
    }

    /** On a large screen the "mobile_co" item opens the pad form; it bills a waybill, lists it under my waybills, and opens a waybill's detail. */
    @Test
    @Config(qualifiers = "large")
    public void padFormBillsAWaybillAndMyWaybillsOpenTheirDetail() throws Exception {
        // A waybill billed earlier today, as the backend keeps it (create_timestamp in seconds).
        enter("stub/Order/add?id=9361&order_id=9361&order_num=YD9361&order_number=YD9361&create_timestamp=1766048400"
                + "&billing_date=2025-12-18%2017:00:00&start_city=%E7%9F%B3%E5%AE%B6%E5%BA%84&to_city=%E4%BF%9D%E5%AE%9A");
        // Under the large qualifier, the same mobile_co key opens the pad form; the phone test
        // below gets CreateOrEditWaybillActivity.
        final Activity pad = FromLauncher.managerMenu("mobile_co");
        assertEquals(CreateWaybillForPadActivity.class, pad.getClass());
        // Waits for the form's /Order/co call and for ContactFriendScreensTest.busy to turn false
        // before the first tap.
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(pad));

        // Saved before a route point is picked: the form says so and sends nothing.
        tap(pad.findViewById(R.id.save));
        // Save checks the route point first: the toast appears and no coHandle call is recorded.
        assertEquals("请选择途经网点！", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Order/coHandle"));

        // The route point grid, then the consignee, goods count, pick-up by the consignee and payment now.
        View via = pad.findViewById(R.id.via);
        // A down and then an up event are dispatched straight to via, which then starts the point
        // grid for a result.
        via.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        via.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowActivity.IntentForResult toGrid = shadowOf(pad).getNextStartedActivityForResult();
        // FromLauncher.open builds the grid screen from the intent the pad started.
        Activity grid = FromLauncher.open(toGrid.intent);
        assertEquals(NetPointSelectForPadActivity.class, grid.getClass());
        assertTrue(texts(grid).contains("需中转外包"));
        // The first GridView in the grid's view tree holds the points; tapping cell 0 sets the
        // grid's result.
        GridView cells = (GridView) findFirst(grid.getWindow().getDecorView(), GridView.class);
        tap(cells.getChildAt(0));
        // The grid's result code and intent are passed to the pad form's receiveResult, which is
        // how the pad gets the picked point here.
        shadowOf(pad).receiveResult(toGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        ((TextView) pad.findViewById(R.id.end_station)).setText("保定");
        ((TextView) pad.findViewById(R.id.consignee_name)).setText("王五");
        ((TextView) pad.findViewById(R.id.consignee_phone)).setText("13700000001");
        ((CreateWaybillItemView) pad.findViewById(R.id.good_num)).setContent("3");
        ((RadioButton) pad.findViewById(R.id.ziti)).setChecked(true);
        ((RadioButton) pad.findViewById(R.id.pay_now)).setChecked(true);
        Thread.sleep(600); // the form takes one tap per half second
        tap(pad.findViewById(R.id.save));
        await(() -> lastCall("/Order/coHandle") != null && "开单成功".equals(ShadowToast.getTextOfLatestToast()));

        StubServer.Call billed = lastCall("/Order/coHandle");
        assertEquals("保定", billed.params.get("toCity"));
        // The pad sends toCityId -1 for the typed city, while the phone form in the next test
        // sends 0.
        assertEquals("-1", billed.params.get("toCityId"));
        assertEquals("王五", billed.params.get("ConsigneeName"));
        assertEquals("13700000001", billed.params.get("ConsigneePhone"));
        assertEquals("3", billed.params.get("Numbers"));
        assertEquals("10", billed.params.get("ConsigneeMode"));
        assertEquals("10", billed.params.get("PaymentMode"));

        // My waybills: today's list, and a row's detail with the billing time the backend holds.
        tap(pad.findViewById(R.id.my_waybill));
        final Activity mine = FromLauncher.next();
        assertEquals(MyWaybillActivity.class, mine.getClass());
        await(() -> texts(mine).contains("YD9361"));
        // The list row shows billing_date as seeded, between 石家庄 and 保定.
        assertTrue(texts(mine), texts(mine).contains("2025-12-18 17:00:00|石家庄|") && texts(mine).contains("|保定|"));
        // MyWaybillActivity's private listView field is read by reflection to tap its first row.
        ListView rows = ReflectionHelpers.getField(mine, "listView");
        tap(rows.getChildAt(0));
        final Activity detail = FromLauncher.next();
        assertEquals(WaybillDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("YD9361"));
        // The expected time is create_timestamp times 1000 (1766048400 s → 1766048400000 ms),
        // formatted as yyyy-MM-dd HH:mm:ss in the JVM's default zone. The detail must show that,
        // unlike the list, which shows billing_date.
        String billingTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(1766048400000L));
        assertTrue(texts(detail), texts(detail).contains("|YD9361|") && texts(detail).contains("|" + billingTime + "|"));
    }

    /** On a phone "mobile_co" opens the phone form: refused without a route point, then two goods billed, the new waybill's detail opened, and 我的运单 and its detail count both lines' pieces. */
    @Test
    public void phoneFormBillsTwoGoodsAndOpensTheDetail() throws Exception {
        final Activity form = FromLauncher.managerMenu("mobile_co");
        assertEquals(CreateOrEditWaybillActivity.class, form.getClass());
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(form));
        // origin_station already holds 石家庄 once the setup call has been answered.
        assertEquals("石家庄", ((TextView) form.findViewById(R.id.origin_station)).getText().toString());

        tap(form.findViewById(R.id.waybill_save));
        assertEquals("请选择途经网点！", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Order/coHandle"));

        // Here via opens a dialog list rather than a grid screen; pickInDialog taps the row with
        // the label.
        tap(form.findViewById(R.id.via));
        pickInDialog("需中转外包");
        setText(form, R.id.end_station, "保定");
        setText(form, R.id.consignment_name, "张三");
        setText(form, R.id.receiver_name, "王五");
        setText(form, R.id.receiver_phone, "13700000001");
        setText(form, R.id.goods, "服装");
        setText(form, R.id.numbers, "2");
        // goods_add opens a dialog whose 货物2 row adds the second goods line, goods2 and numbers2.
        tap(form.findViewById(R.id.goods_add));
        pickInDialog("货物2");
        setText(form, R.id.goods2, "鞋");
        setText(form, R.id.numbers2, "3");
        tap(form.findViewById(R.id.ziti));
        setText(form, R.id.total_freight, "50");
        tap(form.findViewById(R.id.payment_method));
        pickInDialog("现付");
        tap(form.findViewById(R.id.waybill_save));
        await(() -> "开单成功".equals(ShadowToast.getTextOfLatestToast()));

        StubServer.Call billed = lastCall("/Order/coHandle");
        assertEquals("0", billed.params.get("toCityId"));
        assertEquals("保定", billed.params.get("toCity"));
        assertEquals("王五", billed.params.get("ConsigneeName"));
        assertEquals("服装", billed.params.get("GoodsName"));
        // Numbers1 carries the second line's 3 pieces, and GoodsName the first line's goods; the 5
        // pieces checked later are 2 + 3.
        assertEquals("3", billed.params.get("Numbers1"));
        assertEquals("10", billed.params.get("PaymentMode"));
        // The typed freight 50 goes out as 50.0 under pay_billing with 现付, whereas 到付 in the scan
        // test sends it under pay_arrival.
        assertEquals("50.0", billed.params.get("pay_billing"));
        // The form is cleared for the next waybill, and the new waybill's detail is opened.
        assertEquals("", ((TextView) form.findViewById(R.id.receiver_name)).getText().toString());
        // nextIntent reads the started detail intent without building the screen; its
        // waybillNumber must be all digits.
        Intent toDetail = FromLauncher.nextIntent();
        assertEquals(WaybillDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertTrue(toDetail.getBundleExtra("data").getString("waybillNumber").matches("\\d+"));
        // 我的运单 and the detail count the pieces of both goods lines.
        tap(form.findViewById(R.id.my_waybill));
        final Activity mine = FromLauncher.next();
        await(() -> texts(mine).contains("王五"));
        // 5件 is the 2 + 3 pieces of the two goods lines.
        assertTrue(texts(mine), texts(mine).contains("|5件,"));
        ListView rows = ReflectionHelpers.getField(mine, "listView");
        tap(rows.getChildAt(0));
        final Activity detail = FromLauncher.next();
        await(() -> texts(detail).contains("王五"));
        assertTrue(texts(detail), texts(detail).contains("|件数|5|"));
        // 修改运单 opens it with its goods.
        tapAction(detail, "修改运单");
        final Activity edit = FromLauncher.next();
        assertEquals(EditWaybillActivity.class, edit.getClass());
        await(() -> "王五".equals(((TextView) edit.findViewById(R.id.receiver_name)).getText().toString()));
        assertEquals("服装", ((TextView) edit.findViewById(R.id.goods)).getText().toString());
        // The edit form shows the first goods line: 服装 with 2 pieces.
        assertEquals("2", ((TextView) edit.findViewById(R.id.numbers)).getText().toString());
    }

    /** "scan_mobile_co": a scanned customer order code opens the phone form, which bills that order. */
    @Test
    public void scannedCustomerOrderCodeBillsThatOrder() throws Exception {
        Activity scan = FromLauncher.managerMenu("scan_mobile_co");
        assertEquals(ScanForCreateWaybillActivity.class, scan.getClass());
        // No camera here: the code arrives as the decoder hands it over.
        ((ScanForCreateWaybillActivity) scan).onDecode(new Result("DD3603", null, null, BarcodeFormat.QR_CODE), null, 1f);
        assertTrue(scan.isFinishing());
        final Activity form = FromLauncher.next();
        assertEquals(CreateOrEditWaybillActivity.class, form.getClass());
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(form));
        tap(form.findViewById(R.id.via));
        pickInDialog("需中转外包");
        setText(form, R.id.end_station, "保定");
        setText(form, R.id.goods, "家具");
        setText(form, R.id.numbers, "1");
        // songhuo instead of ziti: the bill then carries ConsigneeMode 20 rather than the 10 sent
        // with ziti.
        tap(form.findViewById(R.id.songhuo));
        setText(form, R.id.total_freight, "30");
        tap(form.findViewById(R.id.payment_method));
        pickInDialog("到付");
        tap(form.findViewById(R.id.waybill_save));
        await(() -> "开单成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Call billed = lastCall("/Order/coHandle");
        // The scanned code reaches the bill as customer_order_id.
        assertEquals("DD3603", billed.params.get("customer_order_id"));
        assertEquals("20", billed.params.get("ConsigneeMode"));
        assertEquals("30.0", billed.params.get("pay_arrival"));
    }

    /** A waybill's detail (from my waybills) → "修改运单": refused without freight, 多笔付 checked against the new total, then the new arrival city saved and shown. */
    @Test
    public void editWaybillFromItsDetailSavesTheChange() throws Exception {
        // The seeded waybill has toCity 保定 and freight 40; the edit changes them to 沧州 and 45.
        enter("stub/Order/add", "{\"id\":\"9362\",\"order_id\":\"9362\",\"order_num\":\"YD9362\",\"OrderNum\":\"YD9362\",\"toCity\":\"保定\",\"toCityId\":\"77\",\"unload_dst_point_id\":\"88\","
                + "\"ConsigneeName\":\"王五\",\"freight_price\":\"40\",\"goods\":[{\"GoodsName\":\"服装\",\"Numbers\":\"2\",\"Volume\":\"0\",\"unit_price_unit\":\"per_num\"}]}");
        Activity detail = detailFromMyWaybills("YD9362");
        tapAction(detail, "修改运单");
        final Activity edit = FromLauncher.next();
        assertEquals(EditWaybillActivity.class, edit.getClass());
        await(() -> "王五".equals(((TextView) edit.findViewById(R.id.receiver_name)).getText().toString()));
        assertEquals("YD9362", ((TextView) edit.findViewById(R.id.waybill_no)).getText().toString());
        assertEquals("服装", ((TextView) edit.findViewById(R.id.goods)).getText().toString());
        // The via point changed: the save below, after two refused ones, drops the old unload record.
        tap(edit.findViewById(R.id.via));
        pickInDialog("需中转外包");

        // With the freight cleared, save stops at the freight toast before the payment parts are
        // checked.
        setText(edit, R.id.total_freight, "");
        tap(edit.findViewById(R.id.waybill_save));
        assertEquals("请输入运费！", ShadowToast.getTextOfLatestToast());
        setText(edit, R.id.total_freight, "45");
        setText(edit, R.id.end_station, "沧州");
        // 多笔付's parts are checked against the new total.
        tap(edit.findViewById(R.id.payment_method));
        pickInDialog("多笔付");
        // 20 + 20 = 40 differs from the new total 45, so save refuses; with pay_arrival 25, 20 +
        // 25 = 45 and save goes through.
        setText(edit, R.id.pay_now, "20");
        setText(edit, R.id.pay_arrival, "20");
        tap(edit.findViewById(R.id.waybill_save));
        assertEquals("合计运费不等，请重新修改！", ShadowToast.getTextOfLatestToast());
        setText(edit, R.id.pay_arrival, "25");
        tap(edit.findViewById(R.id.waybill_save));
        await(() -> "运单修改成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Call saved = lastCall("/Order/orderModify");
        // orderModify sends the waybill before and after as oldJson and newJson, which are matched
        // here as substrings of the JSON text.
        assertTrue(saved.params.get("oldJson"), saved.params.get("oldJson").contains("\"toCity\":\"保定\""));
        assertTrue(saved.params.get("newJson"), saved.params.get("newJson").contains("\"toCity\":\"沧州\""));
        // freight_price keeps the typed 45, while totalPrice is sent as 45.0.
        assertTrue(saved.params.get("newJson"), saved.params.get("newJson").contains("\"freight_price\":\"45\"") && saved.params.get("newJson").contains("\"totalPrice\":\"45.0\""));
        // The changed via point shows up in newJson as unload_car_record_id -1.
        assertTrue(saved.params.get("newJson"), saved.params.get("newJson").contains("\"unload_car_record_id\":\"-1\""));
        assertTrue(edit.isFinishing());
        // The edit screen closes and a fresh detail is started, which loads the waybill from the
        // server again.
        final Activity again = FromLauncher.next();
        assertEquals(WaybillDetailActivity.class, again.getClass());
        // The backend keeps the edit: the detail opened again shows it.
        await(() -> texts(again).contains("沧州"));
        assertTrue(texts(again), texts(again).contains("沧州") && !texts(again).contains("保定") && texts(again).contains("运费: 45.0元"));
        // 我的运单 reads the new total too.
        final Activity mine = FromLauncher.open(new Intent(again, MyWaybillActivity.class));
        await(() -> texts(mine).contains("YD9362"));
        assertTrue(texts(mine), texts(mine).contains("合计费用：|45.0"));
    }

    /** The detail's footmark tab: a footmark added (refused once without content), and the shown one edited; the detail shows both once opened again. */
    @Test
    public void footmarkAddedAndEditedFromTheDetail() throws Exception {
        enter("stub/Order/add", "{\"id\":\"9364\",\"order_id\":\"9364\",\"order_num\":\"YD9364\",\"order_list_log_type\":{\"1\":\"到站\",\"2\":\"提货\"},"
                + "\"footmark\":[{\"is_custom\":\"1\",\"time\":\"2026-12-18 09:00\",\"describe\":\"已到石家庄\",\"order_log_id\":\"71\",\"user_visible\":\"1\",\"order_log_type\":\"到站\"}]}");
        final Activity detail = detailFromMyWaybills("YD9364");
        // lastOpened, read right after the walk, is the detail's controller; it is kept so the
        // detail can be paused and resumed later.
        ActivityController<? extends Activity> shown = FromLauncher.lastOpened;
        // The seeded footmark shows its type in 【】 before its description, and user_visible 1
        // shows as 用户可见.
        assertTrue(texts(detail), texts(detail).contains("【到站】已到石家庄|") && texts(detail).contains("|用户可见|"));

        tap(detail.findViewById(R.id.add));
        Activity add = FromLauncher.next();
        assertEquals(WaybillFootmarkAddActivity.class, add.getClass());
        setText(add, R.id.footmark_type, "提货");
        tap(add.findViewById(R.id.submit));
        // Submitting with no content is refused with a toast, and the add screen stays open.
        assertEquals("请输入跟踪内容", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.footmark_content, "客户已提货");
        setText(add, R.id.time, "2026-12-18 10:00");
        // Ticking cb_invisible makes the add call send user_visible 0.
        tap(add.findViewById(R.id.cb_invisible));
        tap(add.findViewById(R.id.submit));
        await(() -> add.isFinishing());
        assertTrue(add.isFinishing());
        StubServer.Call added = lastCall("/Order/addCustomOrderLog");
        assertEquals("9364", added.params.get("orderId"));
        assertEquals("客户已提货", added.params.get("thing"));
        assertEquals("0", added.params.get("user_visible"));

        ListView marks = (ListView) detail.findViewById(R.id.list_view);
        // Row 0's edit button opens the seeded footmark, order_log_id 71, in the edit screen.
        tap(marks.getChildAt(0).findViewById(R.id.edit));
        final Activity edit = FromLauncher.next();
        assertEquals(WaybillFootmarkEditActivity.class, edit.getClass());
        assertEquals("已到石家庄", ((TextView) edit.findViewById(R.id.footmark_content)).getText().toString());
        setText(edit, R.id.footmark_content, "已到石家庄转运中心");
        tap(edit.findViewById(R.id.submit));
        await(() -> edit.isFinishing());
        assertTrue(edit.isFinishing());
        StubServer.Call changed = lastCall("/Order/modifyCustomOrderLog");
        assertEquals("71", changed.params.get("order_log_id"));
        assertEquals("已到石家庄转运中心", changed.params.get("thing"));
        // Back on the detail, it loads the waybill again with the footmarks the backend holds.
        int loads = count("/Order/orderDetail");
        // Pausing and resuming the kept controller makes the detail load again, as coming back to
        // it would.
        shown.pause().resume();
        await(() -> count("/Order/orderDetail") > loads && texts(detail).contains("客户已提货"));
        // The old text must be gone: 已到石家庄| with the bar does not match the edited 已到石家庄转运中心|,
        // because there 已到石家庄 is followed by more text.
        assertTrue(texts(detail), texts(detail).contains("【到站】已到石家庄转运中心|") && texts(detail).contains("【提货】客户已提货|")
                && !texts(detail).contains("已到石家庄|"));
    }

    /** "运单收款码": the QR of the waybill's fees, a new one from the fee item dialog, then the payment push opens the success screen. */
    @Test
    public void onlinePayQrThenThePaymentPushShowsTheSuccess() throws Exception {
        // Two pay items, 30 and 20, make the total 50; qrUrl points at the stub server, so
        // fetching the image is recorded as a call.
        enter("stub/Order/add", "{\"id\":\"9363\",\"order_id\":\"9363\",\"order_num\":\"YD9363\",\"isPop\":\"1\",\"isCanChange\":\"1\",\"totalPrice\":\"50\","
                + "\"qrUrl\":\"" + StubServer.url() + "qr/9363.png\",\"payInfos\":[{\"key\":1,\"value\":\"30\",\"name\":\"运费\"},{\"key\":2,\"value\":\"20\",\"name\":\"代收货款\"}]}");
        Activity detail = detailFromMyWaybills("YD9363");
        tapAction(detail, "运单收款码");
        final Activity qr = FromLauncher.next();
        assertEquals(WaybillOnlinePayQrActivity.class, qr.getClass());
        // The image request shows that the screen has the mkCollectionQr answer and has loaded its
        // code.
        await(() -> lastCall("qr/9363.png") != null);
        // manyPay lists the keys of the chosen fee items, 1 and 2.
        assertEquals("1,2", lastCall("/Order/mkCollectionQr").params.get("manyPay"));
        assertTrue(texts(qr), texts(qr).contains("50|(运费+代收货款)"));

        // The fee item dialog: with no fee left in, it makes no code; both back in, a new code.
        tap(qr.findViewById(R.id.tv_select_fee_item_btn));
        // Tapping both rows once leaves no fee in, so the amount is 0 and 生成收款二维码 is refused.
        tap(dialogList().getChildAt(0));
        tap(dialogList().getChildAt(1));
        FromLauncher.tapInDialog("生成收款二维码");
        assertEquals("金额大于0元才能生成支付码", ShadowToast.getTextOfLatestToast());
        // Tapping them again puts both back: 30 + 20 = 50, as the dialog then shows.
        tap(dialogList().getChildAt(0));
        tap(dialogList().getChildAt(1));
        assertTrue(FromLauncher.dialogTexts(), FromLauncher.dialogTexts().contains("|50元|运费+代收货款|"));
        // The count taken before the tap lets the wait require one more mkCollectionQr call.
        int codes = count("/Order/mkCollectionQr");
        FromLauncher.tapInDialog("生成收款二维码");
        await(() -> count("/Order/mkCollectionQr") > codes);
        assertEquals("1,2", lastCall("/Order/mkCollectionQr").params.get("manyPay"));

        // The backend's push that the payment arrived, as JPush hands it to the receiver.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The extras field is itself a JSON string nested in the message, holding orderId 9363.
        new PushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "{\"action\":\"900001\",\"extras\":\"{\\\"orderId\\\":\\\"9363\\\"}\"}"));
        // The loop skips started services until it reaches the one for CoreService.
        Intent started = shadowOf(app).getNextStartedService();
        while (!CoreService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Creating the service and calling startCommand runs its handling of the push, after which
        // the success screen opens and the QR screen is finishing.
        Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1);
        final Activity paid = FromLauncher.next();
        assertEquals(WaybillOnlinePaySuccessActivity.class, paid.getClass());
        assertTrue(texts(paid), texts(paid).contains("50|(运费+代收货款)"));
        assertTrue(qr.isFinishing());
    }

    /** "删除运单" on a waybill's detail, confirmed: the backend deletes it, the detail closes, and my waybills no longer list it. */
    @Test
    public void aWaybillIsDeletedFromItsDetail() throws Exception {
        // Both waybills are seeded, so the list still has YD9366 to wait on after YD9365 is
        // deleted.
        enter("stub/Order/add?id=9365&order_id=9365&order_num=YD9365");
        enter("stub/Order/add?id=9366&order_id=9366&order_num=YD9366");
        Activity form = FromLauncher.managerMenu("mobile_co");
        tap(form.findViewById(R.id.my_waybill));
        final Activity mine = FromLauncher.next();
        await(() -> texts(mine).contains("YD9366"));
        ListView rows = ReflectionHelpers.getField(mine, "listView");
        // Row 0 is the first waybill listed; the wait below confirms that it is YD9365.
        tap(rows.getChildAt(0));
        final Activity detail = FromLauncher.next();
        await(() -> texts(detail).contains("YD9365"));

        tapAction(detail, "删除运单");
        FromLauncher.tapInDialog("确定");
        await(() -> "运单已成功删除！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("运单已成功删除！", ShadowToast.getTextOfLatestToast());
        assertEquals("9365", lastCall("/Order/orderDelete").params.get("o_id"));
        assertTrue(detail.isFinishing());

        // The form opened from the menu is used again to open my waybills a second time, which
        // loads the list anew.
        tap(form.findViewById(R.id.my_waybill));
        final Activity again = FromLauncher.next();
        await(() -> texts(again).contains("YD9366"));
        assertTrue(texts(again), !texts(again).contains("YD9365"));
    }

    /** "delivery_distribute" → search by number: of the waybills the backend holds, only the one of the number typed is listed. */
    @Test
    public void aSearchByNumberListsOnlyThatWaybill() throws Exception {
        enter("Order/add?order_id=OD3671&OrderNum=YD3671&order_num=YD3671&startCity=%E7%9F%B3%E5%AE%B6%E5%BA%84&toCity=%E4%BF%9D%E5%AE%9A&co_delivery=500");
        enter("Order/add?order_id=OD3672&OrderNum=YD3672&order_num=YD3672&startCity=%E7%9F%B3%E5%AE%B6%E5%BA%84&toCity=%E6%B2%A7%E5%B7%9E&co_delivery=300");
        Activity payout = FromLauncher.managerMenu("delivery_distribute");
        tap(payout.findViewById(R.id.search_by_number_btn));
        final Activity search = FromLauncher.next();
        assertEquals(WaybillSearchActivityForDelivery.class, search.getClass());
        ((TextView) search.findViewById(R.id.query_edit)).setText("YD3672");
        tap(search.findViewById(R.id.search));
        await(() -> texts(search).contains("YD3672"));
        // orderSug is called with the typed number as order_num.
        assertEquals("YD3672", lastCall("/PickOrder/orderSug").params.get("order_num"));
        String shown = texts(search);
        // The result shows YD3672's arrival city and none of YD3671's number or city.
        assertTrue(shown, shown.contains("沧州") && !shown.contains("YD3671") && !shown.contains("保定"));
    }

    /** My waybills (the phone form's button) and the detail of the row of this number. */
    private static Activity detailFromMyWaybills(final String number) throws Exception {
        // Opens the mobile_co form from the menu each time and goes to my waybills. Row 0 is
        // tapped, so the wanted waybill must be the first row listed, which the final wait checks.
        Activity form = FromLauncher.managerMenu("mobile_co");
        tap(form.findViewById(R.id.my_waybill));
        final Activity mine = FromLauncher.next();
        await(() -> texts(mine).contains(number));
        ListView rows = ReflectionHelpers.getField(mine, "listView");
        tap(rows.getChildAt(0));
        final Activity detail = FromLauncher.next();
        await(() -> texts(detail).contains(number));
        return detail;
    }

    /** The detail's "+" menu and the row of this action in its popup. */
    private static void tapAction(Activity detail, String action) throws Exception {
        // The + item shows a PopupWindow. Its root is measured within at most 1080 by 1920 and
        // laid out, so its rows have sizes before they are searched and tapped.
        shadowOf(detail).clickMenuItem(R.id.action_plus);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View row = FromLauncher.findText(root, action);
        // The label's own text view has no click listener; the walk climbs to the nearest parent
        // that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /**
     * Counts every request recorded since the last reset whose path ends with pathEnd.
     */
    private static int count(String pathEnd) {
        int n = 0;
        for (StubServer.Call c : StubServer.requests()) {
            n += c.path.endsWith(pathEnd) ? 1 : 0;
        }
        return n;
    }

    private static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The list of the dialog shown last, laid out. */
    private static ListView dialogList() {
        // The dialog's decor view is measured at exactly 1080 wide and laid out, so its ListView
        // has children to return and tap.
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return (ListView) findFirst(root, ListView.class);
    }

    /** Taps the row of the list in the dialog shown last that shows this text. */
    private static void pickInDialog(String text) throws Exception {
        ListView list = dialogList();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (FromLauncher.findText(list.getChildAt(i), text) != null) {
                // Performs the item click with the row as its view and its index as both position
                // and id, then lets FromLauncher.idle run what the click posted.
                list.performItemClick(list.getChildAt(i), i, i);
                FromLauncher.idle(100);
                return;
            }
        }
        // The failure message carries the dialog's texts, so a wrong label shows what was offered.
        throw new AssertionError("no \"" + text + "\" in the dialog: " + FromLauncher.dialogTexts());
    }

    /**
     * Depth-first, with children in order: returns the view itself when it matches, the first
     * match found below it, or null when nothing matches.
     */
    private static View findFirst(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
