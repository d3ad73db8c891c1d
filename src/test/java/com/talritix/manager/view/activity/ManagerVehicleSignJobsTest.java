/*
 * Drives the manager's car park, batch, sign-off, receipt, stock and abnormal-case screens under
 * Robolectric from a logged-in home menu, against StubServer. Many tests start at carPark, which
 * enters two batches and waits until the loadable one shows. Its overload that takes a main screen
 * lets a test return to other menu items from that same screen. Tests check shown text, toasts,
 * dialogs and the parameters of the last stub request to a path; several then reopen a list to see
 * the changed state. The stub starts once for the class and is reset before every test.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.manager.R;

/** The manager's jobs of vehicles, batches, stock, sign-off and receipts, each from a login and the home menu. */
@RunWith(RobolectricTestRunner.class)
public class ManagerVehicleSignJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** Two batches in the car park (one on its way, one arrived and loadable), shown from the home menu's car park item. */
    private static Activity carPark() throws Exception {
        // Logs in first. Tests that reopen other menus later pass their own main screen to the
        // overload instead.
        return carPark(FromLauncher.managerMain());
    }

    private static Activity carPark(Activity main) throws Exception {
        // cr1 with PC001 is on its way. cr2 with PC002 has arrived and may be loaded and started;
        // its 3 pieces, driver Zhou and remark night are checked by the detail test.
        enter("stub/Driver/add?car_record_id=cr1&car_batch=PC001&batch_state=1&batch_state_disp=onway&start_city=A&to_city=B");
        enter("stub/Driver/add?car_record_id=cr2&car_batch=PC002&carBatch=PC002&batch_state=2&batch_state_disp=arrived"
                + "&can_load=1&can_start=1&start_city=A&to_city=C&num=3&driver_name=Zhou&remark=night");
        final Activity park = FromLauncher.managerMenu(main, "truck_arrival_mgmt");
        assertEquals(VehicleCarParkActivity.class, park.getClass());
        // Waiting for PC002 means the list has loaded before any caller reads it.
        await(() -> texts(park).contains("PC002"));
        return park;
    }

    @Test
    public void carParkListsTheBatchesAndConfirmsAnArrival() throws Exception {
        // Truck t1 sits on batch cr1 with status 1, so the truck list can show its change after
        // the arrival.
        enter("stub/Truck/add?car_id=t1&plate_license=JA1001&driver_name=Li&status=1&car_record_id=cr1");
        Activity main = FromLauncher.managerMain();
        Activity park = carPark(main);
        assertTrue(texts(park), texts(park).contains("PC001"));
        assertNotNull(lastCall("/Driver/carPark"));

        // cr1 is the only batch on its way, and carArrive must name it.
        tapText(park, "到达");
        assertTrue(dialogTexts(), dialogTexts().contains("确定车辆已到达?"));
        tapInDialog(park.getString(R.string.sure));
        await(() -> "成功到达".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("成功到达", ShadowToast.getTextOfLatestToast());
        assertEquals("cr1", lastCall("/Driver/carArrive").params.get("car_record_id"));
        // The list read again: the batch has arrived, no row is on its way.
        await(() -> texts(park).contains("已到达"));
        // The bar-bounded form tells a lone 到达 action apart from the 到达 inside 已到达.
        assertTrue(texts(park), texts(park).contains("PC001") && texts(park).contains("已到达") && !texts(park).contains("|到达|"));
        // 车辆管理: its truck is no longer on its way.
        final Activity trucks = FromLauncher.managerMenu(main, "truck_mgmt");
        await(() -> texts(trucks).contains("JA1001"));
        // Opened from the same main screen as the car park.
        assertTrue(texts(trucks), texts(trucks).contains("空闲") && !texts(trucks).contains("在途"));
    }

    @Test
    public void aBatchRowOpensItsDetail() throws Exception {
        Activity park = carPark();
        tapText(park, "PC002");
        final Activity info = FromLauncher.next();
        assertEquals(BatchInfoActivity.class, info.getClass());
        // The detail screen sends both requests, and each carries the tapped row's record cr2.
        await(() -> lastCall("/Driver/carBatchDetail") != null && lastCall("/Driver/dorder") != null);
        assertEquals("cr2", lastCall("/Driver/carBatchDetail").params.get("car_record_id"));
        assertEquals("cr2", lastCall("/Driver/dorder").params.get("car_record_id"));
        String shown = texts(info);
        // The manifest and transit-tracking tabs are found by the app's own strings.
        assertTrue(shown, shown.contains(info.getString(R.string.load_manifest)) && shown.contains(info.getString(R.string.track_transit)));
        // The batch detail tab shows the batch the row named.
        await(() -> texts(info).contains("备注: night"));
        shown = texts(info);
        assertTrue(shown, shown.contains("Zhou") && shown.contains("arrived") && shown.contains("备注: night"));
    }

    @Test
    public void departingABatchSendsItsNumberAndTime() throws Exception {
        // Truck t2 has status 0 on batch cr2; after the departure the truck list must show it on
        // its way.
        enter("stub/Truck/add?car_id=t2&plate_license=JA1002&driver_name=Zhou&status=0&car_record_id=cr2");
        Activity main = FromLauncher.managerMain();
        Activity park = carPark(main);
        tapText(park, "发车");
        final Activity depart = FromLauncher.next();
        assertEquals(VehicleDepartActivity.class, depart.getClass());
        await(() -> ((android.widget.TextView) depart.findViewById(R.id.vehicle_depart_batch)).length() > 0);
        // The batch field starts filled with the row's batch, PC002.
        assertEquals("PC002", ((android.widget.TextView) depart.findViewById(R.id.vehicle_depart_batch)).getText().toString());

        ((android.widget.TextView) depart.findViewById(R.id.vehicle_depart_batch)).setText("PC002-B");
        tap(depart.findViewById(R.id.vehicle_depart_sure));
        await(() -> lastCall("/Driver/carStart") != null && depart.isFinishing());
        StubServer.Call start = lastCall("/Driver/carStart");
        assertEquals("PC002-B", start.params.get("car_batch"));
        assertEquals("cr2", start.params.get("car_record_id"));
        // A departure from the car park sends carStart with type arrival.
        assertEquals("arrival", start.params.get("type"));
        assertTrue(depart.isFinishing());
        // The car park read again: the batch is on its way, with no 发车 left.
        final Activity again = FromLauncher.managerMenu(main, "truck_arrival_mgmt");
        await(() -> texts(again).contains("PC002-B"));
        // The renamed batch PC002-B is read back from the stub: it is on its way and its 发车 action
        // is gone.
        assertTrue(texts(again), texts(again).contains("在途") && !texts(again).contains("|发车|"));
        final Activity trucks = FromLauncher.managerMenu(main, "truck_mgmt");
        await(() -> texts(trucks).contains("JA1002"));
        assertTrue(texts(trucks), texts(trucks).contains("在途"));
    }

    @Test
    public void textingConsigneesNeedsOneChosenThenSends() throws Exception {
        // Two consignees not yet texted (cee_msg_flag 0) with valid phones; each entry's id is the
        // order id that a send carries.
        enter("stub/ArrivalMsg/add?id=o901&OrderNum=YD901&ConsigneeName=Li&ConsigneePhone=13900000001"
                + "&cee_msg_flag=0&is_valid_phone_number=true&IsPhone=true");
        enter("stub/ArrivalMsg/add?id=o902&OrderNum=YD902&ConsigneeName=Wang&ConsigneePhone=13900000002"
                + "&cee_msg_flag=0&is_valid_phone_number=true&IsPhone=true");
        Activity park = carPark();
        tapText(park, "短信通知");
        final Activity sms = FromLauncher.next();
        assertEquals(VehicleSendMsgToConsigneeActivity.class, sms.getClass());
        await(() -> texts(sms).contains("YD902"));
        // Loading the list uses type 6 with the batch's record cr2; the send below uses type 8 on
        // the same path.
        assertEquals("6", lastCall("/Driver/sendArrivalMsg").params.get("type"));
        assertEquals("cr2", lastCall("/Driver/sendArrivalMsg").params.get("car_record_id"));

        tap(sms.findViewById(R.id.botton));
        // With no consignee chosen, the button only shows a toast.
        assertEquals("请选择要通知的收货人!", ShadowToast.getTextOfLatestToast());
        tapText(sms, "YD902");
        tap(sms.findViewById(R.id.botton));
        await(() -> sms.isFinishing());
        StubServer.Call sent = lastCall("/Driver/sendArrivalMsg");
        assertEquals("8", sent.params.get("type"));
        // Only YD902 was chosen, so its id o902 goes out as order_id[0].
        assertEquals("o902", sent.params.get("order_id[0]"));
        assertEquals("短信已发送！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingFromTheCarParkOpensThePickList() throws Exception {
        enter("stub/Order/add?OrderNum=YD301&order_id=o301&numbers=2");
        enter("stub/Order/add?OrderNum=YD302&order_id=o302&numbers=1");
        Activity park = carPark();
        tapText(park, "装车");
        final Activity pick = FromLauncher.next();
        assertEquals(StockDeliveryPickOrderActivity.class, pick.getClass());
        await(() -> texts(pick).contains("YD302"));
        assertTrue(texts(pick), texts(pick).contains("YD301"));
        // The pick list's stock request carries cr2, the arrived batch whose row offered 装车.
        assertEquals("cr2", lastCall("/Stocks/stocksList").params.get("car_record_id"));
    }

    @Test
    public void signMenuShowsItsFourEntriesAndOpensTheUnsignedList() throws Exception {
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        assertEquals(SignMenuActivity.class, menu.getClass());
        String shown = texts(menu);
        assertTrue(shown, shown.contains("全部") && shown.contains("未打印") && shown.contains("未回单") && shown.contains("未签收"));
        tapText(menu, "未签收");
        Activity list = FromLauncher.next();
        assertEquals(SignManagerActivity.class, list.getClass());
    }

    @Test
    public void returnReceiptsListHandedInAccountsAndOneOpensWithItsValues() throws Exception {
        enter("stub/EmployeeAccountPC/add?manager_name=Zhang&amount=120&point_name=P1&account_amount=120"
                + "&account_manager=Zhang&review_status=10&review_privi=1&co_delivery=30");
        enter("stub/EmployeeAccountPC/add?manager_name=Wang&amount=80&point_name=P2&account_manager=Wang");
        final Activity receipts = FromLauncher.managerMenu("bill_mgmt");
        // The controller is kept right after the list opens, so the list can be paused and resumed
        // once the form has finished.
        org.robolectric.android.controller.ActivityController<? extends Activity> receiptsShown = FromLauncher.lastOpened;
        assertEquals(BillReturnManagementActivity.class, receipts.getClass());
        await(() -> texts(receipts).contains("经办人：Wang"));
        assertTrue(texts(receipts), texts(receipts).contains("经办人：Zhang") && texts(receipts).contains("120元"));

        tapText(receipts, "经办人：Zhang");
        final Activity form = FromLauncher.next();
        assertEquals(BillReturnActivity.class, form.getClass());
        await(() -> texts(form).contains("Zhang"));
        // The total request carries an account id; its value is not asserted.
        assertNotNull(lastCall("/EmployeeAccount/getAccountPCTotal").params.get("account_id"));
        String shown = texts(form);
        assertTrue(shown, shown.contains("P1") && shown.contains("120"));

        // Approved, Zhang's account leaves 待寄回 when it is read again, and 回单历史 lists it alone.
        tapText(form, "批准");
        await(() -> lastCall("/EmployeeAccount/employeeAccountReview") != null && form.isFinishing());
        // The kept list is paused and then resumed; the wait below expects the list read again,
        // without Zhang.
        receiptsShown.pause().resume();
        await(() -> texts(receipts).contains("经办人：Wang") && !texts(receipts).contains("经办人：Zhang"));
        assertTrue(texts(receipts), texts(receipts).contains("经办人：Wang") && !texts(receipts).contains("经办人：Zhang"));
        tapText(receipts, "回单历史");
        final Activity history = FromLauncher.next();
        await(() -> texts(history).contains("经办人：Zhang"));
        // History holds only the approved account, so Wang, not yet approved, is absent.
        assertTrue(texts(history), !texts(history).contains("经办人：Wang"));
    }

    @Test
    public void scanToSignOpensTheSignFormForASignableWaybill() throws Exception {
        enter("stub/Order/add?gid=YD7001&order_id=o7001&order_num=YD7001");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapText(menu, "未签收");
        Activity list = FromLauncher.next();
        org.robolectric.Shadows.shadowOf(list).clickMenuItem(R.id.action_scan_sign);
        final ScanSignActivity scan = (ScanSignActivity) FromLauncher.next();
        // The camera's decoded text reaches the screen here.
        scan.onTextScanned("YD7001", null, null);
        await(() -> scan.isFinishing());
        // The scanned text is sent unchanged as order_id_list[] to /Order/isCanSign before the
        // sign form opens.
        assertEquals("YD7001", lastCall("/Order/isCanSign").params.get("order_id_list[]"));
        Activity sign = FromLauncher.next();
        assertEquals(SignWaybillActivtity.class, sign.getClass());
    }

    @Test
    public void arrivalStockLoadsFromTheHomeMenu() throws Exception {
        final Activity stocks = FromLauncher.managerMenu("arrival_stocks");
        assertEquals(StocksActivity.class, stocks.getClass());
        await(() -> lastCall("/Stocks/stocksList") != null);
        // This is the same StocksActivity used for delivery stock, told apart only by type
        // arrival_stock.
        assertEquals("arrival_stock", lastCall("/Stocks/stocksList").params.get("type"));
    }

    @Test
    public void abnormalCasesAreAskedForFromTheHomeMenuWithTheirFilters() throws Exception {
        enter("stub/Search/add?number=YC301&abn_type=damaged&abn_rmk=box1&state=10");
        // Two cases: YC301 in state 10 and YC302 in state 20.
        enter("stub/Search/add?number=YC302&abn_type=lost&abn_rmk=box2&state=20");
        final Activity list = FromLauncher.managerMenu("abnormal_mgmt");
        assertEquals(com.talritix.assistant.view.activity.AbnormalListActivity.class, list.getClass());
        await(() -> texts(list).contains("异常类型"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("状态") && shown.contains("最近7天"));
        assertEquals("abnormal", lastCall("/Search/joinList").params.get("tab"));
        // The rows show under the filter bar.
        assertTrue(shown, shown.contains("YC301") && shown.contains("异常描述: box1") && shown.contains("待处理"));
        assertTrue(shown, shown.contains("YC302") && shown.contains("异常描述: box2"));
    }
}
