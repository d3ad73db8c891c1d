/*
 * Runs manager flows against the stub server over batches, waybills, signing, abnormal records,
 * stock pages and label printing. Each test seeds records with enter, opens a menu entry, taps its
 * way through the screens and then checks what is shown together with the parameters of the last
 * request to a path. carPark seeds one arrived batch, cr2, that several tests start from. The
 * private helpers at the end find a row from a text it shows and click it, climbing from the text
 * to the row view, because list clicks need the row and its position. A started-for-result
 * activity is either opened by hand or has its result passed back with receiveResult, because
 * Robolectric does not deliver these on its own.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.PrinterStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

/** Manager jobs on the waybill, batch and stock paths that the stand-in answers for the record asked. */
@RunWith(RobolectricTestRunner.class)
public class StandInWaybillJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The stub's address is set as a system property before any activity starts, so every
        // request in this class goes to it.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clears what the stub keeps before each test, so batches, trucks and orders never carry
        // over.
        StubServer.reset();
    }

    /**
     * Seeds batch cr2, numbered PC002, with fees 430 and 170 and a remark, then opens the arrival
     * menu and returns it once PC002 is listed. Tests use the fees and remark to check that later
     * changes to the batch keep them.
     */
    private static Activity carPark() throws Exception {
        enter("stub/Driver/add?car_record_id=cr2&car_batch=PC002&carBatch=PC002&batch_state=2&batch_state_disp=arrived"
                + "&can_load=1&can_start=1&start_city=A&to_city=C&num=3&driver_name=Zhou&trans_price=430&pay_billing_driver=170&remark=" + java.net.URLEncoder.encode("午班", "UTF-8"));
        final Activity park = FromLauncher.managerMenu("truck_arrival_mgmt");
        await(() -> texts(park).contains("PC002"));
        return park;
    }

    /** A batch's transit tab: a track entry added there is listed when the batch is opened again. */
    @Test
    public void aTrackAddedToABatchIsListedWithItsBatch() throws Exception {
        Activity park = carPark();
        tapText(park, "PC002");
        final Activity info = next();
        assertEquals(BatchInfoActivity.class, info.getClass());
        await(() -> texts(info).contains("arrived"));
        tapText(info, info.getString(R.string.l_other_add_transit));
        final Activity add = next();
        assertEquals(AddBatchTransitActivity.class, add.getClass());
        ((TextView) add.findViewById(R.id.tv_content)).setText("已过保定");
        tap(add.findViewById(R.id.submit));
        await(add::isFinishing);
        assertEquals("cr2", lastCall("/Driver/carBatchTrack").params.get("car_record_id"));

        // The first info page is finished so that tapping PC002 opens a new one, which has to read
        // the batch's tracks again from the stub.
        info.finish();
        tapText(park, "PC002");
        final Activity again = next();
        // The track is expected as its text followed by two spaces and "--", as the batch's
        // transit list shows it.
        await(() -> texts(again).contains("已过保定  --"));
        assertTrue(texts(again), texts(again).contains("PC002"));
    }

    /** The car park's 装车: the ticked waybill loads into the batch, whose record the answer names. */
    @Test
    public void pickedWaybillsLoadIntoTheBatch() throws Exception {
        enter("stub/Order/add?OrderNum=YD301&order_num=YD301&order_id=o301&Numbers=2&Weight=40&Volume=0.2&totalPrice=65");
        enter("stub/Order/add?OrderNum=YD302&order_num=YD302&order_id=o302&numbers=1");
        Activity park = carPark();
        tapText(park, "装车");
        final Activity pick = next();
        assertEquals(StockDeliveryPickOrderActivity.class, pick.getClass());
        await(() -> texts(pick).contains("YD301"));
        // Only YD301 is ticked; YD302 stays in stock and is used below to check that the stock
        // list reads again without the loaded waybill.
        tickRow(pick, "YD301");
        tap(pick.findViewById(R.id.load));
        await(() -> "配载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The load request must list the ticked order's id first and name cr2, which is the
        // car_record_id in the pick screen's own bundle.
        StubServer.Call load = lastCall("/Driver/otruckHandle");
        assertEquals("o301", load.params.get("load_order_ids[0]"));
        assertEquals("cr2", load.params.get("car_record_id"));
        assertEquals("cr2", pick.getIntent().getBundleExtra("bundle_key").getString("car_record_id"));
        // The batch's loaded list holds the ticked waybill, not the other one.
        await(() -> texts(pick).contains("已装载(1)"));
        assertTrue(texts(pick), texts(pick).contains("已装载(1)"));
        // 发货库存, the page before 已装载's 取消装车, reads again without the loaded waybill.
        await(() -> !texts(pick).split("取消装车")[0].contains("YD301"));
        String stock = texts(pick).split("取消装车")[0];
        assertTrue(stock, stock.contains("YD302") && !stock.contains("YD301"));
        // The batch keeps the fees and remark that the load left empty.
        pick.finish();
        tapText(park, "PC002");
        final Activity info = next();
        await(() -> texts(info).contains("午班"));
        // 430 and 170 are the seeded trans_price and pay_billing_driver, expected to survive a
        // load that did not send them.
        assertTrue(texts(info), texts(info).contains("备注: 午班") && texts(info).contains("430元") && texts(info).contains("170元"));
        // ... and is counted and weighed again with its waybill, which its 装车清单 lists, none of its 2 pieces unloaded.
        assertTrue(texts(info), texts(info).contains("|1单|") && texts(info).contains("|2件/40千克/0.2方|")
                && texts(info).contains("已装重量: 40千克") && texts(info).contains("YD301") && texts(info).contains("|0/2件|"));
        // 配载发车 opens it with the waybill's freight and its pieces, all loaded.
        final Activity stowage = FromLauncher.managerMenu(park, "truck_stowage");
        await(() -> texts(stowage).contains("PC002"));
        tapText(stowage, "PC002");
        final Activity detail = next();
        await(() -> texts(detail).contains("实际总运费"));
        // 65元 is the waybill's totalPrice, and |2/2件| expects both of its pieces loaded.
        assertTrue(texts(detail), texts(detail).contains("实际总运费65元") && texts(detail).contains("|2/2件|YD301|"));
    }

    /** 配载: a vehicle chosen from the company's trucks, then self-chosen points from its net points. */
    @Test
    public void stowageTakesAVehicleFromTheTrucksAndOffersTheNetPoints() throws Exception {
        // The first truck carries a car_record_id of 41 and the second 0 with its own truck_id;
        // the test picks the second.
        enter("stub/Truck/add?car_num=JA2001&driver_name=Li&car_type=TT&car_length=4.2&truck_flag=1&car_record_id=41&car_batch=PC041");
        enter("stub/Truck/add?car_num=JA2002&driver_name=Wang&car_type=TT&car_length=6.8&truck_flag=1&car_record_id=0&truck_id=T42");
        Activity stowage = FromLauncher.managerMenu("truck_stowage");
        tap(stowage.findViewById(R.id.add_stowage));
        final Activity add = next();
        await(() -> texts(add).contains("固定线路"));
        tap(add.findViewById(R.id.batch_fragment));
        // This call takes the intent off the queue, so the chooser is opened by hand with
        // FromLauncher.open and not through next().
        Intent toCars = shadowOf(add).getNextStartedActivityForResult().intent;
        final Activity cars = FromLauncher.open(toCars);
        assertEquals(VehicleListChooseActivity.class, cars.getClass());
        // The list opens empty; pulling it down loads the trucks.
        ((VehicleListChooseActivity) cars).setRefreshing(false);
        await(() -> texts(cars).contains("JA2002"));
        assertTrue(texts(cars), texts(cars).contains("JA2001"));
        tapRow(cars, "JA2002");
        assertTrue(cars.isFinishing());
        // The chosen truck is passed back as RESULT_OK with the chooser's own result intent, which
        // the add page then shows as its batch.
        shadowOf(add).receiveResult(toCars, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        assertEquals("JA2002", ((TextView) add.findViewById(R.id.batch)).getText().toString());

        tap(add.findViewById(R.id.ll_route_mode));
        DispatchFinanceJobsTest.tapActionSheetItem(add, 2);
        await(() -> texts(add).contains("自选网点"));
        tap(add.findViewById(R.id.ll_select_route));
        Intent toPoints = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(VehicleStowageSelectRouteActivity.class.getName(), toPoints.getComponent().getClassName());
        java.util.List<?> points = (java.util.List<?>) toPoints.getBundleExtra("bundle_key").getSerializable("all_points");
        // The route page is started with every one of the company's net points; the test expects
        // two, with 天津站 second.
        assertEquals(2, points.size());
        assertEquals("天津站", ((com.talritix.manager.model.entity.vehicle.TruckNetPoint) points.get(1)).name);
        // The new batch, saved without waybills, has its number, truck and route in 配载发车.
        shadowOf(add).receiveResult(toPoints, Activity.RESULT_OK, new Intent().putExtra("selected_points", new java.util.ArrayList<>(points)));
        tap(add.findViewById(R.id.save));
        await(() -> FromLauncher.dialogTexts().contains("配载成功"));
        // Pulled down, the list reads again.
        ((VehicleStowageManagementActivity) stowage).setRefreshing(false);
        await(() -> texts(stowage).contains("JA2002"));
        // The first saved batch is expected as row 1, 装车中, from 北京站 to 天津站 on the chosen truck,
        // with a 发车 action.
        assertTrue(texts(stowage), texts(stowage).contains("|1|装车中|北京站|天津站|JA2002|") && texts(stowage).contains("|发车|"));
        // A second 新增装车 keeps 固定线路: its cities are the route's points looked up by id, its driver the truck's.
        tap(stowage.findViewById(R.id.add_stowage));
        final Activity fixed = next();
        await(() -> texts(fixed).contains("北京-天津"));
        tap(fixed.findViewById(R.id.batch_fragment));
        Intent toCars2 = shadowOf(fixed).getNextStartedActivityForResult().intent;
        final Activity cars2 = FromLauncher.open(toCars2);
        ((VehicleListChooseActivity) cars2).setRefreshing(false);
        await(() -> texts(cars2).contains("JA2002"));
        tapRow(cars2, "JA2002");
        shadowOf(fixed).receiveResult(toCars2, Activity.RESULT_OK, shadowOf(cars2).getResultIntent());
        tap(fixed.findViewById(R.id.save));
        // Counting every otruckHandle request waits for the second save; lastCall alone would also
        // match the first one.
        await(() -> StubServer.requests().stream().filter(c -> c.path.endsWith("/Driver/otruckHandle")).count() == 2);
        ((VehicleStowageManagementActivity) stowage).setRefreshing(false);
        await(() -> texts(stowage).contains("|2|"));
        // The second batch's driver text is built from the chosen truck's driver_name, which was
        // seeded only on the second truck.
        assertTrue(texts(stowage), texts(stowage).contains("|2|装车中|北京站|天津站|JA2002|Wang()驾驶"));
    }

    /** An unsigned waybill's 签收 opens the sign form with that waybill's amounts. */
    @Test
    public void signingOneWaybillShowsItsAmounts() throws Exception {
        // Two unsigned waybills with different pay_arrival and co_delivery, so the sign form's 35
        // and 120 can only come from YD911.
        enter("stub/Order/add?order_id=o911&order_num=YD911&order_number=YD911&OrderNum=YD911&pay_arrival=35&co_delivery=120");
        enter("stub/Order/add?order_id=o912&order_num=YD912&order_number=YD912&OrderNum=YD912&pay_arrival=8&co_delivery=0");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapText(menu, "未签收");
        final Activity list = next();
        await(() -> texts(list).contains("YD912"));
        tapText(list, "YD911");
        final Activity waybill = next();
        assertEquals(SignWaybillActivtity.class, waybill.getClass());
        await(() -> texts(waybill).contains("YD911"));
        tap(waybill.findViewById(R.id.sign));
        final Activity sign = next();
        assertEquals(SignDetailActivity.class, sign.getClass());
        await(() -> lastCall("/Order/getSignInfo") != null && texts(sign).contains("YD911"));
        // The sign form asks for its amounts by the waybill's order id, here o911.
        assertEquals("o911", lastCall("/Order/getSignInfo").params.get("oid"));
        assertTrue(texts(sign), texts(sign).contains("|35|") && texts(sign).contains("|120|"));
    }

    /** A waybill whose consignee left no phone opens for signing without the consignee's call button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signingAWaybillWithoutConsigneePhoneOffersNoCallToTheConsignee() throws Exception {
        // Only the consignor is given a phone, so only the consignor's call button should be
        // visible.
        enter("stub/Order/add?order_id=o931&order_num=YD931&order_number=YD931&OrderNum=YD931"
                + "&consignor=Li&consignor_telephone=13900000001&consignee=Zhao");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapText(menu, "未签收");
        final Activity list = next();
        await(() -> texts(list).contains("YD931"));
        tapText(list, "YD931");
        final Activity waybill = next();
        await(() -> texts(waybill).contains("Zhao"));
        assertEquals(View.VISIBLE, waybill.findViewById(R.id.iv_call_consignor).getVisibility());
        assertEquals(View.GONE, waybill.findViewById(R.id.iv_call_consignee).getVisibility());
    }

    /** The sign form lists every abnormal type the company has, after 无, when none is keyed "0". */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signFormListsEveryAbnormalType() throws Exception {
        // The order carries two abnormal types keyed "1" and "2", and neither is keyed "0".
        enter("stub/Order/add", "{\"order_id\":\"o932\",\"order_num\":\"YD932\",\"order_number\":\"YD932\",\"OrderNum\":\"YD932\","
                + "\"abnormal_info\":{\"abnormal_type\":[{\"key\":\"1\",\"value\":\"破损\"},{\"key\":\"2\",\"value\":\"丢失\"}]}}");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapText(menu, "未签收");
        final Activity list = next();
        await(() -> texts(list).contains("YD932"));
        tapText(list, "YD932");
        final Activity waybill = next();
        await(() -> texts(waybill).contains("YD932"));
        tap(waybill.findViewById(R.id.sign));
        final Activity sign = next();
        await(() -> lastCall("/Order/getSignInfo") != null && texts(sign).contains("YD932"));
        Spinner types = (Spinner) sign.findViewById(R.id.abnormal_type);
        // Three entries are expected, the two seeded types plus 无, and 破损 at index 1 puts 无 at
        // index 0.
        assertEquals(3, types.getAdapter().getCount());
        assertEquals("破损", types.getAdapter().getItem(1).toString());
    }

    /** 异常件管理: a record's 处理 offers the companies that may deal with it. */
    @Test
    public void dealingAnAbnormalRecordOffersTheDealingCompanies() throws Exception {
        // The record lists deal_abnormal in can_op_buttons, which is what gives it the 处理 button
        // tapped below.
        enter("stub/Search/add", "{\"id\":\"A31\",\"number\":\"YC031\",\"abn_type\":\"damaged\",\"state\":\"10\",\"can_op_buttons\":[\"deal_abnormal\"]}");
        final Activity list = FromLauncher.managerMenu("abnormal_mgmt");
        await(() -> texts(list).contains("YC031"));
        tapText(list, "处理");
        final Activity deal = next();
        assertEquals(com.talritix.assistant.view.activity.AbnormalDealActivity.class, deal.getClass());
        // Waits for the record's info request and checks the page is still open, then idles so the
        // company suggestions can be filled in.
        await(() -> lastCall("/Abnormal/abnormalInfo") != null && !deal.isFinishing());
        FromLauncher.idle(300);
        android.widget.AutoCompleteTextView companies = deal.findViewById(R.id.et_responsible);
        assertEquals(2, companies.getAdapter().getCount());
        // Both companies come from the stub's answer, and 保定网点 is expected second.
        assertEquals("保定网点", companies.getAdapter().getItem(1).toString());
    }

    /** The delivery stock list shows one page of the stock, and the next page on scrolling to its end. */
    @Test
    public void deliveryStockLoadsPageByPage() throws Exception {
        // Seeds 21 stock orders, YD510 to YD530, one piece each.
        for (int i = 10; i <= 30; i++) {
            enter("stub/Order/add?OrderNum=YD5" + i + "&order_num=YD5" + i + "&order_id=o5" + i + "&numbers=1");
        }
        final Activity stocks = FromLauncher.managerMenu("delivery_stocks");
        await(() -> texts(stocks).contains("YD510"));
        android.view.View row = FromLauncher.findText(stocks.getWindow().getDecorView(), "YD510");
        // Climbs from the first row's text up to the ListView that holds the stock rows.
        while (!(row instanceof ListView)) {
            row = (android.view.View) row.getParent();
        }
        final ListView rows = (ListView) row;
        final int firstPage = rows.getAdapter().getCount();
        rows.setSelection(firstPage - 1);
        // The result is not used; the call is made only for its effect on the screen before the
        // wait.
        texts(stocks);
        await(() -> "2".equals(lastCall("/Stocks/stocksList").params.get("pager[index]")) && rows.getAdapter().getCount() > firstPage);
        // With 21 orders seeded, exactly one more row after the second page means the first page
        // held 20.
        assertEquals(firstPage + 1, rows.getAdapter().getCount());
    }

    /** 开单 with 打印标签 ticked: the labels print with the label template that the company's print setting keeps. */
    @Test
    public void billingPrintsTheLabelsWithTheKeptPrintSetting() throws Exception {
        // Stores a print setting with label_template "2" for the company, which the labels printed
        // below are expected to follow.
        enter("stub/User/setKey?prefix=mobile_order_print_cfg&cmm_key=uid&cmm_value=" + java.net.URLEncoder.encode("{\"label_template\":\"2\"}", "UTF-8"));
        final Activity form = FromLauncher.managerMenu("mobile_co");
        // Filling starts only once the form has requested /Order/co and is no longer busy, so the
        // loaded data does not overwrite typed values.
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(form));
        tap(form.findViewById(R.id.via));
        pickInDialog("需中转外包");
        ((TextView) form.findViewById(R.id.end_station)).setText("保定");
        ((TextView) form.findViewById(R.id.goods)).setText("家具");
        ((TextView) form.findViewById(R.id.numbers)).setText("1");
        tap(form.findViewById(R.id.songhuo));
        ((TextView) form.findViewById(R.id.total_freight)).setText("30");
        tap(form.findViewById(R.id.payment_method));
        pickInDialog("到付");
        tap(form.findViewById(R.id.print_label));
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            talritix.mprint.MPrinter.getInstance().connectPrinter(2, 4, "WiFi", "127.0.0.1", printer.port());
            try {
                await(() -> talritix.mprint.MPrinter.getInstance().checkPrinter(2));
                tap(form.findViewById(R.id.waybill_save));
                await(() -> printer.received().contains("客户提货联"));
                // 保定 is the end station typed into the form, so the printed label must carry it.
                assertTrue(printer.received(), printer.received().contains("保定"));
            } finally {
                talritix.mprint.MPrinter.getInstance().close(2);
            }
        }
    }

    /** Taps the row of the list in the dialog shown last that shows this text. */
    private static void pickInDialog(String text) throws Exception {
        android.view.View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        android.view.View row = FromLauncher.findText(root, text);
        while (!(row.getParent() instanceof ListView)) {
            row = (android.view.View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        FromLauncher.idle(100);
    }

    /**
     * Climbs from the number's text to its WaybillView and taps that view, ticking the row as a
     * touch would, and does not use an item click; texts is read first so the rows exist.
     */
    private static void tickRow(Activity list, String number) throws Exception {
        texts(list);
        android.view.View row = FromLauncher.findText(list.getWindow().getDecorView(), number);
        while (!(row instanceof com.talritix.manager.view.widget.elements.WaybillView)) {
            row = (android.view.View) row.getParent();
        }
        tap(row);
    }

    /** Taps the row (the list item view) that shows this text. */
    private static void tapRow(Activity screen, String text) throws Exception {
        texts(screen);
        android.view.View row = FromLauncher.findText(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (android.view.View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        FromLauncher.idle(100);
    }
}
