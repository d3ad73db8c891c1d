/*
 * Drives each load and unload flow of the scan menu against a stub server. Trunk loading picks a
 * vehicle and points on a task screen before scanning; trunk unloading picks a departed batch; the
 * receipt and drop-off shuttles go through batch lists, a new-batch form, or straight to scanning.
 * Every scan screen gets its codes as typed text. Each code is looked up with orderSug, a found
 * waybill joins the list, and confirming sends the scanned orders with that screen's load or
 * unload call. The helpers read the stub's recorded requests, which are reset before each test,
 * and tap idles the main looper so the next screen and toast are ready to check.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static com.talritix.manager.view.activity.DispatchFinanceJobsTest.listIn;
import static com.talritix.manager.view.activity.DispatchFinanceJobsTest.opened;
import static com.talritix.manager.view.activity.DispatchFinanceJobsTest.tapMenu;
import static com.talritix.manager.view.activity.DispatchFinanceJobsTest.text;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.model.entity.MMVehicle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import talritix.manager.R;

/**
 * The manager's scan loading and unloading: from the home menu key scan_for_load, each of the six
 * buttons reaches its scan screen, and the codes scanned there go out with its load or unload call.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLoadAndUnloadActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any screen is built, so that the screens' calls go to the stub.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    private static ScanLoadAndUnloadActivity menu() {
        // Every test starts from the home menu's scan_for_load entry, so each flow is reached the
        // way a user reaches it.
        return opened(tapMenu("scan_for_load"), ScanLoadAndUnloadActivity.class);
    }

    /** The codes the scan screens looked up, in order. */
    private static List<String> lookedUp() {
        // Collects the serial_num of every orderSug request since the reset, in the order sent. A
        // request without that parameter shows as "null" through String.valueOf.
        List<String> codes = new ArrayList<>();
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith("/DriverBatch/orderSug")) {
                codes.add(String.valueOf(c.params.get("serial_num")));
            }
        }
        return codes;
    }

    /**
     * Once the screen has its truck settings: an empty code, then two codes, as a scanner types
     * them into the screen's field; each found waybill joins the list.
     */
    private static void scanTwo(Activity screen, AutoCompleteTextView field, ListView list, String type) throws Exception {
        // Waits for the truck settings answer before typing, so the codes go to a screen that is
        // ready.
        awaitAnswer(screen, "/Driver/getTruckCfg");
        // The empty code must cause no lookup, since the assert below expects exactly [1001,
        // 1002].
        field.setText("");
        field.setText("1001");
        // Each code's answer adds one row, so the count goes 1 then 2, and the second code is
        // typed only after the first has joined.
        await(() -> list.getAdapter().getCount() == 1);
        field.setText("1002");
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("[1001, 1002]", lookedUp().toString());
        // type is read from the last lookup, which checks that the screen sends its own kind, for
        // example truck_load.
        assertEquals(type, lastCall("/DriverBatch/orderSug").params.get("type"));
    }

    /** A tap, then the main looper's queue, where ButterKnife's click guard lets the next tap through. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertSentBoth(StubServer.Call call) {
        // order_info is checked as text holding both order_id fields, 11 and 12, for the two
        // scanned codes, so their order does not matter.
        String orders = String.valueOf(call.params.get("order_info"));
        assertTrue(orders, orders.contains("\"order_id\":\"11\"") && orders.contains("\"order_id\":\"12\""));
        assertEquals("numbers", call.params.get("scan_type"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void trunkLoadingTakesAVehicleAndTwoPointsThenLoadsTheScannedWaybills() throws Exception {
        // The stub truck has plate 冀A12345 and driver id D7, and both come back in the load call
        // and the stowage list.
        FromLauncher.enter("stub/Truck/add", "{\"plate_license\":\"冀A12345\",\"duser_id\":\"D7\",\"car_length\":\"9.6米\",\"car_type\":\"厢式\",\"driver_name\":\"Zhou\",\"driver_phone\":\"13900000007\"}");
        FromLauncher.enter("stub/Contact/addPoint", "{\"sUid\":\"P801\",\"companyName\":\"朝阳网点\"}");
        FromLauncher.enter("stub/Contact/addPoint", "{\"sUid\":\"P802\",\"companyName\":\"保定网点\"}");
        // 沧州网点 is added on 添加网点 from the contacts tab's 网点 group; it says so and opens the point's detail.
        shadowOf(ContactFriendScreensTest.systemContactGroup(FromLauncher.managerMain(), "网点")).clickMenuItem(R.id.invite_company_btn);
        Activity add = FromLauncher.next();
        withHint(add, "请输入网点负责人姓名").setText("孙经理");
        withHint(add, "请输入网点负责人电话").setText("13900000050");
        withHint(add, "请输入网点名称").setText("沧州网点");
        withHint(add, "请填写网点代号").setText("CZ");
        tapOnPhone(add, "保存");
        await(add::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Intent toDetail = FromLauncher.nextIntent();
        assertEquals(ContactPointDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        String added = toDetail.getBundleExtra("data").getString("id");
        // The new point's id comes back in the detail intent and must be all digits, because it is
        // later sent as the third station.
        assertTrue(added, added.matches("\\d+"));
        ScanLoadAndUnloadActivity menu = menu();
        tap(menu.findViewById(R.id.tv_ganxian_load_btn));
        NewLoadTaskActivity task = opened(menu, NewLoadTaskActivity.class);
        tap(task.findViewById(R.id.tv_start_scan_btn));
        // Starting the scan with no vehicle chosen is refused with a toast.
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        tap(task.findViewById(R.id.ll_car));
        ShadowActivity.IntentForResult toCar = shadowOf(task).getNextStartedActivityForResult();
        assertEquals(VehicleScanForLoadActivity.class.getName(), toCar.intent.getComponent().getClassName());
        MMVehicle car = new MMVehicle();
        car.fromJson(new JSONObject("{\"plate_license\": \"冀A12345\", \"car_record_id\": \"0\", \"duser_id\": \"D7\"}"));
        // The vehicle screen is not run. Its result is handed straight to the task with
        // car_record_id 0 and driver D7, and the load call must carry both.
        shadowOf(task).receiveResult(toCar.intent, Activity.RESULT_OK, new Intent().putExtra("car_item", car));
        tap(task.findViewById(R.id.ll_cities));
        ShadowActivity.IntentForResult toPoints = shadowOf(task).getNextStartedActivityForResult();
        assertEquals(SelectPointActivity.class.getName(), toPoints.intent.getComponent().getClassName());
        // The picker offers the company's net points, the added one too; all are ticked.
        final Activity picker = FromLauncher.open(toPoints.intent);
        // Waits until the added point is listed, since the picker's list comes from a request.
        await(() -> FromLauncher.texts(picker).contains("沧州网点"));
        for (String name : new String[]{"朝阳网点", "保定网点", "沧州网点"}) {
            // Each point's checkbox is found through its name's parent row and tapped, so the
            // points are picked in the order 朝阳, 保定, 沧州.
            tap(((View) FromLauncher.findText(picker.getWindow().getDecorView(), name).getParent()).findViewById(R.id.cb_point));
        }
        shadowOf(picker).clickMenuItem(R.id.confirm);
        // The picker's own result intent is passed back, so the task gets what confirming the
        // picker produced.
        shadowOf(task).receiveResult(toPoints.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("冀A12345", text(task, R.id.tv_car_num));
        assertEquals("朝阳网点,保定网点,沧州网点", text(task, R.id.tv_cities));

        tap(task.findViewById(R.id.tv_start_scan_btn));
        ScanVehicleActivity scan = opened(task, ScanVehicleActivity.class);
        // The scan screen shows the plate it got from the task.
        assertEquals("冀A12345", scan.mTvCarNum.getText().toString());
        scanTwo(scan, scan.mVehicleDepartTime, scan.mLvOrderList, "truck_load");

        tap(scan.mTvConfirmBtn);
        awaitAnswer(scan, "/DriverBatch/truckScanLoad");
        StubServer.Call load = lastCall("/DriverBatch/truckScanLoad");
        assertSentBoth(load);
        assertEquals("0", load.params.get("car_record_id"));
        assertEquals("D7", load.params.get("duser_id"));
        // Stations follow the picking order: the sUid of the two stub points, then the added
        // point's id.
        assertEquals("P801,P802," + added, load.params.get("station"));
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        // After a successful load the scanned list is empty, ready for the next batch.
        assertEquals(0, scan.mLvOrderList.getAdapter().getCount());
        // The new batch has a number, and its page lists the scanned waybills.
        assertEquals("批次号：1", scan.mTvBatchNum.getText().toString());
        // A successful load also opens the new batch's page.
        Intent toBatch = shadowOf(scan).getNextStartedActivity();
        assertEquals(BatchInfoActivity.class.getName(), toBatch.getComponent().getClassName());
        final Activity info = FromLauncher.open(toBatch);
        await(() -> FromLauncher.texts(info).contains("1002"));
        assertTrue(FromLauncher.texts(info), FromLauncher.texts(info).contains("批次: 1|") && FromLauncher.texts(info).contains("1001"));
        // One piece of 1002's two was scanned; the batch holds its plate, counts and fees.
        String shown = FromLauncher.texts(info);
        assertTrue(shown, shown.contains("1/2件") && shown.contains("2单") && shown.contains("冀A12345") && shown.contains("0元") && !shown.contains("null"));

        // A second load from the task: 1001's one piece is loaded already and refused, 1002's last piece makes batch 2.
        tap(task.findViewById(R.id.tv_start_scan_btn));
        // A second scan screen from the same task, with the same vehicle and points.
        ScanVehicleActivity second = opened(task, ScanVehicleActivity.class);
        awaitAnswer(second, "/Driver/getTruckCfg");
        second.mVehicleDepartTime.setText("1001");
        // 1001's only piece is loaded already, so typing it gives this toast instead of a row.
        await(() -> "运单已装载，不可重复装载".equals(ShadowToast.getTextOfLatestToast()));
        second.mVehicleDepartTime.setText("1002");
        await(() -> second.mLvOrderList.getAdapter().getCount() > 0);
        // Only 1002 joins; its second piece becomes batch 2.
        assertEquals(1, second.mLvOrderList.getAdapter().getCount());
        tap(second.mTvConfirmBtn);
        awaitAnswer(second, "/DriverBatch/truckScanLoad");
        final Activity info2 = FromLauncher.open(shadowOf(second).getNextStartedActivity());
        await(() -> FromLauncher.texts(info2).contains("1002"));
        assertTrue(FromLauncher.texts(info2), FromLauncher.texts(info2).contains("批次: 2|") && FromLauncher.texts(info2).contains("1/2件")
                && !FromLauncher.texts(info2).contains("1001"));
        // Batch 1 read again keeps its own piece of 1002.
        final Activity again = FromLauncher.open(toBatch);
        // Opening the first batch's intent again reads batch 1 after batch 2 was made.
        await(() -> FromLauncher.texts(again).contains("1002"));
        assertTrue(FromLauncher.texts(again), FromLauncher.texts(again).contains("1001") && FromLauncher.texts(again).contains("1/2件"));
        // Its header holds the loaded pieces' weight and volume in their units: 1001's 30kg whole, half of 1002's 40kg;
        // its freight half of 1002's 60元.
        assertTrue(FromLauncher.texts(again), FromLauncher.texts(again).contains("已装重量: 50千克|已装体积: 0.5方|")
                && FromLauncher.texts(again).contains("实际总运费30元"));

        // 配载发车 lists batch 1 with its state, cities (its 到站 the last point picked), driver, pieces and their weight and volume.
        final Activity stowage = opened(tapMenu("truck_stowage"), VehicleStowageManagementActivity.class);
        await(() -> FromLauncher.texts(stowage).contains("冀A12345"));
        assertTrue(FromLauncher.texts(stowage), FromLauncher.texts(stowage).contains("|1|装车中|石家庄|沧州网点|冀A12345|Zhou(13900000007)驾驶，大车运输费0元|发车，装载2件/50/0.5|"));
    }

    @Test
    public void trunkUnloadingPicksADepartedBatchThenUnloadsTheScannedWaybills() throws Exception {
        // Three stub waybills: ids 11, 12 and 13 for codes 1001, 1002 and 1003, with 2, 3 and 4
        // pieces.
        FromLauncher.enter("stub/Dorder/add?order_id=11&order_num=1001&numbers=2");
        FromLauncher.enter("stub/Dorder/add?order_id=12&order_num=1002&numbers=3");
        FromLauncher.enter("stub/Dorder/add?order_id=13&order_num=1003&numbers=4");
        ScanLoadAndUnloadActivity menu = menu();
        tap(menu.findViewById(R.id.tv_ganxian_unload_btn));
        VehicleUnloadTaskActivity batches = opened(menu, VehicleUnloadTaskActivity.class);
        final ListView rows = listIn(batches.getWindow().getDecorView());
        // The rows come from a request, so the wait holds until the list has an adapter and at
        // least one row.
        await(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals("冀A12345", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_car_num)).getText().toString());

        // Tapping the batch row opens its scan screen; the car_record_id 500 sent on unloading
        // comes from that batch.
        tap(rows.getChildAt(0));
        ScanVehicleActivity scan = opened(batches, ScanVehicleActivity.class);
        scanTwo(scan, scan.mVehicleDepartTime, scan.mLvOrderList, "truck_unload");
        tap(scan.mTvConfirmBtn);
        awaitAnswer(scan, "/DriverBatch/truckScanUnload");
        StubServer.Call unload = lastCall("/DriverBatch/truckScanUnload");
        assertSentBoth(unload);
        assertEquals("500", unload.params.get("car_record_id"));
        assertEquals("卸车成功", ShadowToast.getTextOfLatestToast());
        // The batch's list reads the scanned waybills unloaded.
        Intent toBatch = shadowOf(scan).getNextStartedActivity();
        assertEquals(BatchInfoActivity.class.getName(), toBatch.getComponent().getClassName());
        final Activity info = FromLauncher.open(toBatch);
        await(() -> FromLauncher.texts(info).contains("1002"));
        // One piece of each was scanned.
        assertTrue(FromLauncher.texts(info), FromLauncher.texts(info).contains("1/2件") && FromLauncher.texts(info).contains("1/3件"));
        // The row left is ticked and unloaded on the batch's page.
        View left = (View) FromLauncher.findText(info.getWindow().getDecorView(), "1003").getParent();
        // 1003 is the one row that was not scanned; ticking it picks it for the page's 卸车 button.
        tap(left.findViewById(R.id.cb_order));
        FromLauncher.tapText(info, "卸车");
        // All four of 1003's pieces are unloaded at once, shown as 4/4, and multiUnload carries
        // only the ticked id 13.
        await(() -> FromLauncher.texts(info).contains("4/4件"));
        assertTrue(FromLauncher.texts(info), FromLauncher.texts(info).contains("4/4件"));
        assertEquals("13", lastCall("/Driver/multiUnload").params.get("order_id_list"));
    }

    /** The shuttle screen's load or unload call after two codes, and the batch's order list it then opens. */
    private static StubServer.Call shuttleScanAndConfirm(ShuttleScanVehicleActivity scan, String type, String call,
                                                         String done, String listCall) throws Exception {
        // The returned call lets each test check the parameters that differ between flows.
        scanTwo(scan, scan.mVehicleDepartTime, scan.mLvOrderList, type);
        tap(scan.mTvConfirmBtn);
        awaitAnswer(scan, call);
        StubServer.Call sent = lastCall(call);
        assertSentBoth(sent);
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // A successful call empties the scanned list.
        assertEquals(0, scan.mLvOrderList.getAdapter().getCount());
        // Confirming then opens the batch's order list.
        ShuttleOrderListActivity orders = opened(scan, ShuttleOrderListActivity.class);
        final ListView shown = listIn(orders.getWindow().getDecorView());
        await(() -> shown.getAdapter() != null);
        // The order list must be asked for the same batch: the same type and car_record_id as the
        // load or unload call.
        assertEquals(sent.params.get("type"), lastCall(listCall).params.get("type"));
        assertEquals(sent.params.get("car_record_id"), lastCall(listCall).params.get("car_record_id"));
        return sent;
    }

    @Test
    public void receiptShuttleLoadingContinuesABatchFromItsListAndLoadsTheScannedWaybills() throws Exception {
        ScanLoadAndUnloadActivity menu = menu();
        tap(menu.findViewById(R.id.tv_shouhuo_load_btn));
        ShuttleLoadTaskActivity batches = opened(menu, ShuttleLoadTaskActivity.class);
        final ListView rows = listIn(batches.getWindow().getDecorView());
        await(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // The receipt shuttle's batch list asks with type taking.
        assertEquals("taking", lastCall("/shuttle/shuttleBatchList").params.get("type"));

        // The row's action button continues that batch; its car_record_id 601, driver D7 and
        // station S1 go out with the load.
        tap(rows.getChildAt(0).findViewById(R.id.tv_action_btn));
        ShuttleScanVehicleActivity scan = opened(batches, ShuttleScanVehicleActivity.class);
        StubServer.Call load = shuttleScanAndConfirm(scan, "shuttle_load", "/DriverBatch/shuttleScanLoad", "装车成功",
                "/shuttle/shuttleOrderList");
        assertEquals("601", load.params.get("car_record_id"));
        assertEquals("taking", load.params.get("type"));
        assertEquals("D7", load.params.get("duser_id"));
        assertEquals("S1", load.params.get("station"));
    }

    @Test
    public void receiptShuttleUnloadingUnloadsTheScannedWaybills() throws Exception {
        ScanLoadAndUnloadActivity menu = menu();
        tap(menu.findViewById(R.id.tv_shouhuo_unload_btn));
        // Receipt unloading goes straight to the scan screen, with no batch list.
        ShuttleScanVehicleActivity scan = opened(menu, ShuttleScanVehicleActivity.class);
        StubServer.Call unload = shuttleScanAndConfirm(scan, "shuttle_unload", "/DriverBatch/shuttleScanUnload", "卸车成功",
                "/shuttle/shuttleUnloadOrderList");
        assertEquals("taking", unload.params.get("type"));
    }

    @Test
    public void dropOffShuttleLoadingStartsANewBatchForADriverAndLoadsTheScannedWaybills() throws Exception {
        ScanLoadAndUnloadActivity menu = menu();
        tap(menu.findViewById(R.id.tv_luohuo_load_btn));
        ShuttleLoadTaskActivity batches = opened(menu, ShuttleLoadTaskActivity.class);
        awaitAnswer(batches, "/shuttle/shuttleBatchList");
        // The drop-off shuttle's list asks with type unload.
        assertEquals("unload", lastCall("/shuttle/shuttleBatchList").params.get("type"));

        // The new-batch button is the view that holds tv_btn_text, so the tap goes to its parent.
        tap((View) batches.findViewById(R.id.tv_btn_text).getParent());
        final ShuttleCreateActivity create = opened(batches, ShuttleCreateActivity.class);
        await(() -> create.tvArriveAddress.getText().length() > 0);
        // The form opens filled in with the arrival station and batch id from the stub's answers.
        assertEquals("正定站", create.tvArriveAddress.getText().toString());
        assertEquals("DB20261218002", create.tvBatchId.getText().toString());
        tap(create.tvSaveBtn);
        // Saving without a plate is refused with a toast, and no shuttleStart is sent.
        assertEquals("请填写车牌号", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/shuttle/shuttleStart"));

        create.iacCarNumber.setText("冀C34567");
        create.iacDriverName.setText("赵师傅");
        create.iacDriverPhone.setText("13900000009");
        ((EditText) create.citMoney.findViewById(R.id.et_content)).setText("120");
        tap(create.tvSaveBtn);
        await(() -> create.isFinishing());
        assertEquals("冀C34567", lastCall("/shuttle/shuttleStart").params.get("car_number"));

        // Saving closes the form and opens the scan screen for the new batch.
        ShuttleScanVehicleActivity scan = opened(create, ShuttleScanVehicleActivity.class);
        StubServer.Call load = shuttleScanAndConfirm(scan, "terminal_load", "/DriverBatch/shuttleScanLoad", "装车成功",
                "/shuttle/shuttleOrderList");
        assertEquals("unload", load.params.get("type"));
        assertEquals("D9", load.params.get("duser_id"));
        assertEquals("S2", load.params.get("station"));
        // The load carries the batch id shown on the form and the typed cost of 120 as
        // shuttle_cost.
        assertEquals("DB20261218002", load.params.get("car_batch"));
        assertEquals("120", load.params.get("shuttle_cost"));
    }

    @Test
    public void dropOffShuttleUnloadingUnloadsTheScannedWaybills() throws Exception {
        ScanLoadAndUnloadActivity menu = menu();
        tap(menu.findViewById(R.id.tv_luohuo_unload_btn));
        // Drop-off unloading also goes straight to scanning. Its lookups use terminal_unload,
        // while the unload call is sent with type unload.
        ShuttleScanVehicleActivity scan = opened(menu, ShuttleScanVehicleActivity.class);
        StubServer.Call unload = shuttleScanAndConfirm(scan, "terminal_unload", "/DriverBatch/shuttleScanUnload", "卸车成功",
                "/shuttle/shuttleUnloadOrderList");
        assertEquals("unload", unload.params.get("type"));
    }
}
