/*
 * Drives the manager's truck, loading, stock and sign-off screens under Robolectric from the home
 * menu. Data is entered into StubServer as query strings through enter. Results are checked
 * against the texts shown and the parameters of the last request to each path. The stub starts
 * once for the class and is reset before every test, so each test enters its own waybills, trucks
 * and batches. Each list is awaited until a known row appears before its text or requests are
 * asserted. tickRow ticks a waybill row by climbing from its number to the enclosing WaybillView.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;

import stubserver.StubServer;
import talritix.manager.R;

/** The manager's vehicle, loading, pick-up and order-stock jobs, each from a login and the home menu. */
@RunWith(RobolectricTestRunner.class)
public class ManagerStockJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any test, so every screen the tests open talks to the stub.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        // Runs before every test, so the entered data and recorded calls start fresh each time.
        StubServer.reset();
    }

    private static void twoOrders() throws Exception {
        // Two waybills: YD501 with 2 pieces for Li and YD502 with 1 piece for Wang; both the stock
        // test and the order test use them.
        enter("stub/Order/add?order_num=YD501&OrderNum=YD501&order_id=o501&od_link_id=l501&num=2&cee_name=Li");
        enter("stub/Order/add?order_num=YD502&OrderNum=YD502&order_id=o502&od_link_id=l502&num=1&cee_name=Wang");
    }

    @Test
    public void vehicleManagementListsTheTrucksAndARowOpensItsDetail() throws Exception {
        enter("stub/Truck/add?car_id=t1&plate_license=JA1001&driver_name=Li&car_type=TT&car_length=4.2&status=1");
        // Truck t2 carries the current batch, record 21 with batch PC203; t1 has no current batch.
        enter("stub/Truck/add?car_id=t2&plate_license=JA1002&driver_name=Wang&driver_telephone=13900000002&car_type=TT&car_length=6.8&status=0"
                + "&car_record_id=21&batch_num=PC203&current_arrival_flag=1");
        enter("stub/Driver/add?car_record_id=21&car_batch=PC203&car_number=JA1002&flag=1");
        // YD211 belongs to record 21 and YD212 to record 12, so only YD211 may appear on t2's
        // manifest.
        enter("stub/Order/add?order_num=YD211&car_record_id=21&start_city=Shijiazhuang&to_city=Xingtai&numbers=3");
        enter("stub/Order/add?order_num=YD212&car_record_id=12&start_city=Shijiazhuang&to_city=Handan&numbers=1");
        // Past batches: record 11 with PC201 belongs to t2, and record 12 with PC202 belongs to
        // t1.
        enter("stub/Driver/add?car_record_id=11&truck_id=t2&batch_num=PC201&start_city=Shijiazhuang&to_city=Baoding&driver_totalfreightprice=800");
        enter("stub/Driver/add?car_record_id=12&truck_id=t1&batch_num=PC202&start_city=Shijiazhuang&to_city=Handan");
        final Activity trucks = FromLauncher.managerMenu("truck_mgmt");
        assertEquals(VehicleActivity.class, trucks.getClass());
        await(() -> texts(trucks).contains("JA1002"));
        String shown = texts(trucks);
        // Type and length are shown together: car_type TT with car_length 4.2 reads 车型: TT(4.2).
        assertTrue(shown, shown.contains("JA1001") && shown.contains("车型: TT(4.2)") && shown.contains("Wang"));
        assertTrue(lastCall("/car_list") != null);

        tapText(trucks, "JA1002");
        final Activity detail = FromLauncher.next();
        assertEquals(VehicleDetailActivity.class, detail.getClass());
        // The truck's data and its past batches.
        await(() -> texts(detail).contains("PC201"));
        shown = texts(detail);
        assertTrue(shown, shown.contains("Wang") && shown.contains("13900000002") && shown.contains("JA1002")
                && shown.contains("Baoding") && shown.contains("800") && !shown.contains("PC202"));
        assertEquals("t2", lastCall("/car_detail").params.get("did"));

        // Its current batch opens on the load manifest: the waybills loaded on it.
        tap(detail.findViewById(R.id.batch_fare));
        final Activity batch = FromLauncher.next();
        assertEquals(BatchInfoActivity.class, batch.getClass());
        await(() -> texts(batch).contains("YD211"));
        shown = texts(batch);
        // The manifest is that of record 21: its batch PC203 and YD211's city show, and YD212 of
        // record 12 does not.
        assertTrue(shown, shown.contains("批次: PC203") && shown.contains("Xingtai") && !shown.contains("YD212"));
        assertEquals("21", lastCall("/Driver/noworderlist").params.get("car_record_id"));
    }

    @Test
    public void loadingListShowsTheBatchesUnderItsFilterBar() throws Exception {
        enter("stub/Driver/add?car_record_id=cr1&car_batch=PC001&batch_state=1&batch_state_disp=onway&start_city=A&to_city=B&truck_id=t1");
        enter("stub/Driver/add?car_record_id=cr2&car_batch=PC002&batch_state=0&batch_state_disp=loading&start_city=A&to_city=C&truck_id=t2");
        final Activity stowage = FromLauncher.managerMenu("truck_stowage");
        assertEquals(VehicleStowageManagementActivity.class, stowage.getClass());
        await(() -> texts(stowage).contains("PC002"));
        String shown = texts(stowage);
        // Both batches show whatever their state, along with the starting labels of the status and
        // date filters.
        assertTrue(shown, shown.contains("PC001") && shown.contains("全部状态") && shown.contains("最近七天"));
        // The list is requested with d_flag 5.
        assertEquals("5", lastCall("/Driver/dManage").params.get("d_flag"));

        tap(stowage.findViewById(R.id.add_stowage));
        final Activity add = FromLauncher.next();
        assertEquals(VehicleStowageActivity.class, add.getClass());
        // The add screen is opened with type 36 in its bundle_key extras.
        assertEquals(36, add.getIntent().getBundleExtra("bundle_key").getInt("type"));
        // The company's route setting: its route mode and its route.
        await(() -> texts(add).contains("北京-天津"));
        assertTrue(texts(add), texts(add).contains("固定线路"));
        // The route is shown together with a /Driver/cargo request of type cargo.
        assertEquals("cargo", lastCall("/Driver/cargo").params.get("type"));
    }

    /** 保存 on 新增装车 with 自选网点 and no point chosen yet asks for the route. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savingALoadingBeforeItsRouteAsksForTheRoute() throws Exception {
        final Activity stowage = FromLauncher.managerMenu("truck_stowage");
        tap(stowage.findViewById(R.id.add_stowage));
        final Activity add = FromLauncher.next();
        await(() -> texts(add).contains("北京-天津"));
        tap(add.findViewById(R.id.batch_fragment));
        // The tap starts the vehicle picker for a result; the test answers it directly with
        // carNum, carRecordId and number instead of driving that screen.
        Intent toCars = shadowOf(add).getNextStartedActivityForResult().intent;
        Bundle vehicle = new Bundle();
        vehicle.putString("carNum", "JA2002");
        vehicle.putString("carRecordId", "41");
        vehicle.putString("number", "2");
        shadowOf(add).receiveResult(toCars, Activity.RESULT_OK, new Intent().putExtra("bundle_key", vehicle));
        // Choosing a vehicle brings a second /Driver/cargo request. Waiting for it means the route
        // mode below is changed only after that answer is in.
        await(() -> StubServer.requests().stream().filter(c -> c.path.endsWith("/Driver/cargo")).count() == 2);
        tap(add.findViewById(R.id.ll_route_mode));
        // Item 2 of the route-mode sheet is 自选网点, as the wait after it confirms.
        DispatchFinanceJobsTest.tapActionSheetItem(add, 2);
        await(() -> texts(add).contains("自选网点"));
        tap(add.findViewById(R.id.save));
        await(() -> FromLauncher.dialogTexts().contains("请选择线路"));
        assertTrue(FromLauncher.dialogTexts(), FromLauncher.dialogTexts().contains("请选择线路"));
        // The save is stopped before any request is sent: /Driver/otruckHandle was never called.
        assertEquals(null, lastCall("/Driver/otruckHandle"));
    }

    /** 干线装车's vehicle list, with no truck entered, says it has none. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLoadingsVehicleListSaysWhenItHasNoTruck() throws Exception {
        Activity menu = FromLauncher.managerMenu("scan_for_load");
        tap(menu.findViewById(R.id.tv_ganxian_load_btn));
        Activity task = FromLauncher.next();
        tap(task.findViewById(R.id.ll_car));
        // The car list is started for a result, and open brings that intent up as a screen the
        // test can inspect.
        final Activity cars = FromLauncher.open(shadowOf(task).getNextStartedActivityForResult().intent);
        assertEquals(VehicleScanForLoadActivity.class, cars.getClass());
        await(() -> lastCall("/car_list") != null);
        // With no truck entered, /car_list returns nothing and the empty-state text shows.
        await(() -> texts(cars).contains("暂无数据，点击刷新"));
        assertTrue(texts(cars), texts(cars).contains("暂无数据，点击刷新"));
    }

    @Test
    public void deliveryStockListsTheWaybillsInStock() throws Exception {
        twoOrders();
        final Activity stocks = FromLauncher.managerMenu("delivery_stocks");
        assertEquals(StocksActivity.class, stocks.getClass());
        await(() -> texts(stocks).contains("YD502"));
        assertTrue(texts(stocks), texts(stocks).contains("YD501") && texts(stocks).contains("送货库存"));
        // The list is requested with type delivery_stock.
        assertEquals("delivery_stock", lastCall("/Stocks/stocksList").params.get("type"));
        // 搜索 by a waybill's number keeps that waybill only.
        com.talritix.manager.OnPhone.tapOnPhone(stocks, "输入您要查询的运单号");
        withHint(stocks, "输入您要查询的运单号").setText("YD502");
        com.talritix.manager.OnPhone.tapOnPhone(stocks, "搜索");
        // The total reads 1 only after the search has filtered, so waiting on it keeps the checks
        // below after the filter.
        await(() -> texts(stocks).contains("总计:1票"));
        assertTrue(texts(stocks), texts(stocks).contains("YD502") && !texts(stocks).contains("YD501"));
    }

    @Test
    public void orderManagementListsTheStockTabs() throws Exception {
        twoOrders();
        final Activity orders = FromLauncher.managerMenu("order_mgmt");
        // order_mgmt opens the assistant package's StockActivity, not the manager's own
        // StocksActivity.
        assertEquals(com.talritix.assistant.view.activity.StockActivity.class, orders.getClass());
        await(() -> texts(orders).contains("YD502"));
        String shown = texts(orders);
        // The total of 2 matches the two waybills entered.
        assertTrue(shown, shown.contains("YD501") && shown.contains("总计2票"));
        // The tab travels inside the req JSON string rather than as a parameter of its own.
        assertTrue(lastCall("/Search/orderList").params.get("req").contains("\"tab\""));
    }

    /** Ticks the row that shows this waybill number (its check box, left of the row's content, which opens the waybill). */
    static void tickRow(Activity list, String number) throws Exception {
        texts(list);
        android.view.View row = FromLauncher.findText(list.getWindow().getDecorView(), number);
        // The climb stops at the first WaybillView above the text, so the number must lie within
        // such a row.
        while (!(row instanceof com.talritix.manager.view.widget.elements.WaybillView)) {
            row = (android.view.View) row.getParent();
        }
        tap(row);
    }

    @Test
    public void severalUnsignedWaybillsAreSignedAtOnce() throws Exception {
        // Two unsigned waybills with pay-on-arrival amounts 35 and 27 and collection amounts 90
        // and 150; the sign form adds these up.
        enter("stub/Order/add?order_id=o901&order_num=YD901&order_number=YD901&OrderNum=YD901&pay_arrival=35&co_delivery=90");
        enter("stub/Order/add?order_id=o902&order_num=YD902&order_number=YD902&OrderNum=YD902&pay_arrival=27&co_delivery=150");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapText(menu, "未签收");
        final Activity list = FromLauncher.next();
        assertEquals(SignManagerActivity.class, list.getClass());
        await(() -> texts(list).contains("YD902"));
        assertEquals("unsigned", lastCall("/Order/get_sign_order_list").params.get("signed_status"));

        tapText(list, "签收");
        // With nothing ticked, 签收 only shows a toast and opens no screen.
        assertEquals("请选择运单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tickRow(list, "YD901");
        tickRow(list, "YD902");
        tapText(list, "签收");
        final Activity sign = FromLauncher.next();
        assertEquals(MultiSignActivity.class, sign.getClass());
        await(() -> lastCall("/Order/getTheOrder") != null);
        StubServer.Call load = lastCall("/Order/getTheOrder");
        // The order ids are sent in the order the rows were ticked: o901, then o902.
        assertEquals("o901", load.params.get("order_id[0]"));
        assertEquals("o902", load.params.get("order_id[1]"));
        // The form is read only after FromLauncher.PHONE appears on it.
        await(() -> texts(sign).contains(FromLauncher.PHONE));
        // The batch's totals: 到付 35 + 27, 代收 90 + 150.
        assertEquals("62", withHint(sign, "到付金额").getText().toString());
        assertEquals("240", withHint(sign, "代收货款").getText().toString());

        // Not signed by the consignee: unticking 收货人本人签收 opens 签收人 for the name of who signed.
        tap(OnPhone.shown(sign, sign.findViewById(R.id.signer_checkbox)));
        withHint(sign, "签收人").setText("张三");

        // The signable check, then the signing of the waybills it names.
        tapText(sign, "确定");
        await(() -> lastCall("/Order/signReceive") != null && sign.isFinishing());
        // The ticked ids go to canSignCheck as well as to signReceive.
        assertTrue(lastCall("/Order/canSignCheck").params.get("order_id_list").contains("o901"));
        StubServer.Call signed = lastCall("/Order/signReceive");
        // Compared as sets, so the numbers may come in either order, but each of the two must
        // appear.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("YD901", "YD902")),
                new java.util.HashSet<>(java.util.Arrays.asList(signed.params.get("OrderNum[0]"), signed.params.get("OrderNum[1]"))));
        assertEquals("签收成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The name typed into 签收人 is sent as receiver.
        assertEquals("张三", signed.params.get("receiver"));
    }
}
