/*
 * Robolectric tests for the assistant's abnormal-case, delivery, sign-off, warehouse-scan, camera,
 * arrival, departure, trunk loading and unloading, and vehicle-list screens, each opened through
 * the function grid against a stub server. Each test seeds records with enter, opens a screen,
 * awaits the expected texts, and then checks the shown texts and the req bodies that lastCall
 * returns. The server starts once per class and is reset before each test, so no test sees another
 * test's records or calls. sentTab checks the whole request log for a table search of a given tab,
 * regardless of the order in which tabs load. pickSuggestion drives autocomplete fields, and
 * typeInPicker drives the picker dialogs of the depart form.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.exception.ExceptionDetailActivity;
import com.talritix.assistant.view.activity.exception.ExceptionListActivity;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;

import stubserver.StubServer;

/** The assistant's jobs of scanning, vehicles, delivery, sign-off and abnormal cases, each from a login and the function grid. */
@RunWith(RobolectricTestRunner.class)
public class AssistantVehicleSignJobsTest {

    /**
     * The server starts once for the class and its URL is put where the app reads its server
     * address.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * Recorded calls and seeded rows are cleared before each test, so sentTab and lastCall see
     * only this test's traffic.
     */
    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * sentTab returns true if any recorded call's path contains /Table/Search/ and its tab
     * parameter equals tab. A call without a tab parameter never matches, because tab.equals(null)
     * is false. The order and number of calls do not matter.
     */
    private static boolean sentTab(String tab) {
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.contains("/Table/Search/") && tab.equals(c.params.get("tab"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void abnormalListLoadsItsTabsAndARowOpensItsDetail() throws Exception {
        // Three cases are seeded with states 10, 20 and 25. Only YC003 must later show under 待我审核,
        // while all three feed the main list.
        enter("stub/Search/add?number=YC001&abn_type=damaged&abn_rmk=box1&state=10");
        enter("stub/Search/add?number=YC002&abn_type=lost&abn_rmk=box2&state=20&type=Lost&rmk=box2&order_num=YD902&duty_company_id=P2");
        enter("stub/Search/add?number=YC003&abn_type=lost&abn_rmk=box3&state=25");
        final Activity screen = FromLauncher.assistantFunction(FunctionManager.KEY_ABNORMAL_MGR);
        assertEquals(ExceptionListActivity.class, screen.getClass());

        // YC002 showing marks the list as loaded; the two tab searches are checked only after
        // that.
        await(() -> texts(screen).contains("YC002"));
        assertTrue(sentTab("abnormal"));
        assertTrue(sentTab("app_to_audit_abnormal"));
        String shown = texts(screen);
        assertTrue(shown, shown.contains("YC001") && shown.contains("异常描述: box2"));

        FromLauncher.tapText(screen, "YC002");
        final Activity detail = FromLauncher.next();
        assertEquals(ExceptionDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("YC002"));
        // The detail must show YC002's type Lost, remark box2, waybill YD902 and the 保定网点 text.
        assertTrue(texts(detail), texts(detail).contains("Lost") && texts(detail).contains("box2") && texts(detail).contains("YD902")
                && texts(detail).contains("保定网点"));
        // The detail is fetched with op_type view.
        assertEquals("view", lastCall("/Abnormal/abnormalInfo").params.get("op_type"));

        // 待我审核 lists the case awaiting audit only.
        OnPhone.tapOnPhone(screen, "待我审核");
        // The activity's private tabFragments list is read by reflection, and index 1 is the
        // second tab's fragment. Searching only that fragment's view keeps rows of the first tab
        // from matching.
        final View toAudit = ((List<android.app.Fragment>) ReflectionHelpers.getField(screen, "tabFragments")).get(1).getView();
        await(() -> FromLauncher.findText(toAudit, "YC003") != null);
        // findText returning null for YC001 and YC002 means neither row is in the audit tab.
        assertTrue(FromLauncher.findText(toAudit, "YC001") == null && FromLauncher.findText(toAudit, "YC002") == null);
    }

    @Test
    public void deliveryOrdersNeedOneCheckedThenLoadOntoANewDeliveryBatch() throws Exception {
        // Two waybills are seeded so the test can check later that only the checked one leaves the
        // delivery list.
        enter("stub/Order/add?order_num=YD501&od_link_id=od501&cee_name=Li");
        enter("stub/Order/add?order_num=YD502&od_link_id=od502&cee_name=Wang");
        // Two trucks are seeded with different plates and drivers. The prefixes typed later, 京A567
        // and Zh, each match only the first truck, which pickSuggestion's count of one requires.
        enter("api/Basic/Truck/opTruck", "{\"op_type\":\"add\",\"truck_info\":{\"tr_num\":\"京A56700\",\"dr_name\":\"Zhou\",\"dr_tel\":\"13900000567\"}}");
        enter("api/Basic/Truck/opTruck", "{\"op_type\":\"add\",\"truck_info\":{\"tr_num\":\"京B11100\",\"dr_name\":\"Qian\",\"dr_tel\":\"13900000111\"}}");
        Activity menu = FromLauncher.assistantFunction(FunctionManager.KEY_DELIVERY_MGR);
        assertEquals(DeliveryManagerActivity.class, menu.getClass());
        tap(menu.findViewById(R.id.tv_delivery_order));
        final Activity orders = FromLauncher.next();
        assertEquals(DeliveryOrderActivity.class, orders.getClass());

        await(() -> texts(orders).contains("YD502"));
        assertTrue(sentTab("delivery_order_mobile"));
        // Confirming with no waybill checked only shows the 请选择送货运单 toast and opens nothing.
        tap(orders.findViewById(R.id.tv_delivery_confirm));
        assertEquals("请选择送货运单", ShadowToast.getTextOfLatestToast());
        FromLauncher.tapText(orders, "YD502");
        tap(orders.findViewById(R.id.tv_delivery_confirm));
        final Activity form = FromLauncher.next();
        assertEquals(DeliveryModifyActivity.class, form.getClass());
        // The plate and driver fields offer the kept truck's plate and driver for the text typed.
        pickSuggestion(form.findViewById(R.id.actv_car_number), "京A567");
        pickSuggestion(form.findViewById(R.id.actv_name), "Zh");
        // Picking the suggestion fills plate, driver and phone together; the three texts must
        // appear consecutively as 京A56700|Zhou|13900000567|.
        assertTrue(texts(form), texts(form).contains("京A56700|Zhou|13900000567|"));
        tap(form.findViewById(R.id.bt_confirm));
        await(() -> lastCall("/Delivery/onComplete") != null);
        // The onComplete request must put od502 on car_batch 1.
        String req = lastCall("/Delivery/onComplete").params.get("req");
        // The waybill goes onto the batch that the loading answered, which 送货批次 then lists.
        assertTrue(req, req.contains("\"car_batch\":\"1\"") && req.contains("\"od_link_id\":\"od502\""));
        tap(menu.findViewById(R.id.tv_delivery_batch));
        final Activity batches = FromLauncher.next();
        assertEquals(DeliveryBatchActivity.class, batches.getClass());
        // The batch list is ready once a view with the exact text "1" appears.
        await(() -> FromLauncher.findText(batches.getWindow().getDecorView(), "1") != null);
        assertNotNull(texts(batches), FromLauncher.findText(batches.getWindow().getDecorView(), "1"));
        // The batch's 运单明细 lists the waybill, and 送货运单 no longer offers it.
        FromLauncher.tapText(batches, "1");
        // Tapping the batch opens an action dialog; 运单明细 in it opens the batch's waybill detail.
        FromLauncher.tapInDialog("运单明细");
        final Activity detail = FromLauncher.next();
        await(() -> texts(detail).contains("YD502"));
        // The detail must list YD502 and not YD501, because only YD502 was loaded onto the batch.
        assertTrue(texts(detail), texts(detail).contains("YD502") && !texts(detail).contains("YD501"));
        // 修改批次 opened and left unsaved makes no second batch.
        FromLauncher.tapText(batches, "1");
        FromLauncher.tapInDialog("修改批次");
        // The modify screen is closed at once without saving anything.
        FromLauncher.next().finish();
        // The onLoading request must carry a numeric b_link_id, so it refers to the existing batch
        // and not an empty id that would start a new one.
        await(() -> lastCall("/Delivery/onLoading").params.get("req").matches(".*\"b_link_id\":\"\\d+\".*"));
        assertTrue(lastCall("/Delivery/onLoading").params.get("req"), lastCall("/Delivery/onLoading").params.get("req").matches(".*\"b_link_id\":\"\\d+\".*"));
        tap(menu.findViewById(R.id.tv_delivery_batch));
        final Activity listed = FromLauncher.next();
        await(() -> FromLauncher.findText(listed.getWindow().getDecorView(), "1") != null);
        // After the unsaved modify, no batch "2" may appear in the list.
        assertTrue(texts(listed), FromLauncher.findText(listed.getWindow().getDecorView(), "2") == null);
        tap(menu.findViewById(R.id.tv_delivery_order));
        final Activity again = FromLauncher.next();
        await(() -> texts(again).contains("YD501"));
        // The delivery-order list offers YD501 again but no longer offers YD502, which is already
        // on the batch.
        assertTrue(texts(again), !texts(again).contains("YD502"));
    }

    @Test
    public void aDeliveryBatchIsCompletedWithTheTimeItIsSent() throws Exception {
        enter("stub/Order/add?order_num=YD511&od_link_id=od511&cee_name=Li");
        Activity menu = FromLauncher.assistantFunction(FunctionManager.KEY_DELIVERY_MGR);
        tap(menu.findViewById(R.id.tv_delivery_order));
        final Activity orders = FromLauncher.next();
        await(() -> texts(orders).contains("YD511"));
        FromLauncher.tapText(orders, "YD511");
        tap(orders.findViewById(R.id.tv_delivery_confirm));
        final Activity form = FromLauncher.next();
        assertEquals(DeliveryModifyActivity.class, form.getClass());
        tap(form.findViewById(R.id.bt_confirm));
        await(() -> lastCall("/Delivery/onComplete") != null);
        String req = lastCall("/Delivery/onComplete").params.get("req");
        // The pattern captures the quoted truck_t value, stopping at the next double quote.
        java.util.regex.Matcher truckTime = java.util.regex.Pattern.compile("\"truck_t\":\"([^\"]*)\"").matcher(req);
        assertTrue(req, truckTime.find());
        // The value is parsed as yyyy-MM-dd HH:mm:ss in the default locale; a different format
        // throws ParseException and fails the test.
        long sent = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).parse(truckTime.group(1)).getTime();
        // The sent time must lie within 10 minutes (600000 ms) of now, in either direction, so it
        // reflects the moment of sending.
        assertTrue(req, Math.abs(System.currentTimeMillis() - sent) < 10 * 60 * 1000L);
    }

    /** Types text into a suggesting field and taps the first suggestion it offers. */
    private static void pickSuggestion(android.widget.AutoCompleteTextView field, String text) throws Exception {
        // Setting the text starts the field's filtering, and the await waits for the adapter to
        // fill.
        field.setText(text);
        await(() -> field.getAdapter().getCount() > 0);
        // Exactly one suggestion must match, so the first row picked is the only candidate.
        assertEquals(1, field.getAdapter().getCount());
        // The row view is built from the adapter with the field's parent as its parent, in the
        // same way a dropdown would build it.
        View row = field.getAdapter().getView(0, null, (android.view.ViewGroup) field.getParent());
        // The item-click listener is called directly with position 0 and id 0 and a null
        // AdapterView. This works only as long as the field's listener does not read that
        // argument.
        field.getOnItemClickListener().onItemClick(null, row, 0, 0);
    }

    @Test
    public void unsignedWaybillsAreListedAndARowOpensItsDetail() throws Exception {
        enter("stub/Order/add?order_num=YD601&od_link_id=od601&od_basic_id=ob601&cee_name=Li");
        enter("stub/Order/add?order_num=YD602&od_link_id=od602&od_basic_id=ob602&cee_name=Wang");
        // The same function keys as in the stock test's signing job open the sign manager menu.
        Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather");
        assertEquals(SignManagerActivity.class, menu.getClass());
        tap(menu.findViewById(R.id.ll_sign_menu));
        final Activity list = FromLauncher.next();
        assertEquals(SignListUnsignActivity.class, list.getClass());

        await(() -> texts(list).contains("YD602"));
        assertTrue(texts(list), texts(list).contains("YD601"));
        FromLauncher.tapText(list, "YD602");
        // Only the target class of the next intent is checked, so the test does not depend on the
        // detail screen loading.
        Intent detail = FromLauncher.nextIntent();
        assertEquals(WaybillDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aWaybillCheckedInTheListStaysCheckedAfterTheTableAndBack() throws Exception {
        enter("stub/Order/add?order_num=YD611&od_link_id=od611&od_basic_id=ob611&cee_name=Li");
        enter("stub/Order/add?order_num=YD612&od_link_id=od612&od_basic_id=ob612&cee_name=Wang");
        Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather");
        tap(menu.findViewById(R.id.ll_sign_menu));
        final Activity list = FromLauncher.next();
        await(() -> texts(list).contains("YD612"));
        View row = FromLauncher.findText(list.getWindow().getDecorView(), "YD612");
        // The loop climbs from the waybill's text until it reaches an ancestor whose subtree holds
        // the checkbox, which is that waybill's row.
        while (row.findViewById(R.id.checkbox) == null) {
            row = (View) row.getParent();
        }
        final android.widget.CheckBox box = row.findViewById(R.id.checkbox);
        tap(box);
        final android.widget.TextView count = list.findViewById(R.id.tv_total_order_count);
        // The total counter reads 1 after the single check.
        assertEquals("1", count.getText().toString());

        // To the table and back to the list: the waybill is still checked.
        tap(list.findViewById(R.id.ll_switch_mode));
        // Switching mode twice goes to the table view and back to the list view.
        tap(list.findViewById(R.id.ll_switch_mode));
        texts(list);
        // Both the same box view and the counter must still show the one check after the round
        // trip.
        assertTrue(box.isChecked());
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void theSignedListsFilterKeepsTheLastMinuteOfItsSignTimeRange() throws Exception {
        Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather");
        tap(menu.findViewById(R.id.ll_signed_menu));
        final Activity list = FromLauncher.next();
        assertEquals(SignListSignedActivity.class, list.getClass());
        await(() -> lastCall("/Search/orderList") != null);
        tap(list.findViewById(R.id.fl_search_bar));
        Activity filter = FromLauncher.next();
        assertEquals(SignFilterActivity.class, filter.getClass());
        // The filter is confirmed with its default date range.
        tap(filter.findViewById(R.id.tv_btn_confirm));
        // The last search is kept so that await can compare by identity and detect a newer call.
        final StubServer.Call first = lastCall("/Search/orderList");
        // The filter's result code and intent are delivered to the list by hand, as if the filter
        // had returned to it.
        shadowOf(list).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        await(() -> lastCall("/Search/orderList") != first);
        String req = lastCall("/Search/orderList").params.get("req");
        // The regex requires sign_t to be [[">=", "<date> 00:00:00"], ["<=", "<date> 23:59:59"]].
        // The end of the range must reach 23:59:59, so the day's last minute is kept.
        assertTrue(req, req.matches(".*\"sign_t\":\\[\\[\">=\",\"[-0-9]+ 00:00:00\"\\],\\[\"<=\",\"[-0-9]+ 23:59:59\"\\]\\].*"));
    }

    @Test
    public void scanningIntoTheWarehouseNeedsAWaybillThenSendsTheScannedOnes() throws Exception {
        // YD801 has the scan code YD801X and 2 pieces in the warehouse; YD802 has 1 piece and is
        // never scanned.
        enter("stub/Order/add?order_num=YD801&query_num=YD801X&od_link_id=od801&num=2&wh_n=2");
        enter("stub/Order/add?order_num=YD802&query_num=YD802X&od_link_id=od802&num=1&wh_n=1");
        final Activity scan = FromLauncher.assistantFunction(FunctionManager.KEY_SCAN_IN_WAREHOUSE);
        assertEquals(ScanStockOpActivity.class, scan.getClass());
        // Confirming with no waybill in the scan list only shows the 请录入运单后操作 toast.
        tap(scan.findViewById(R.id.tv_confirm_btn));
        assertEquals("请录入运单后操作", ShadowToast.getTextOfLatestToast());
        // A typed waybill number that the screen does not hold yet makes it fetch the in-warehouse list.
        ((android.widget.TextView) scan.findViewById(R.id.actv_order)).setText("YD801X");
        // The in-warehouse list comes, and the typed waybill joins the scan list.
        await(() -> texts(scan).contains("YD801|") && !texts(scan).contains("YD801X"));
        // The in-warehouse list is fetched as the app_scan_in_wh tab.
        assertTrue(sentTab("app_scan_in_wh"));
        // Only the scanned YD801 joins the scan list; YD802 stays out.
        assertTrue(texts(scan), texts(scan).contains("YD801") && !texts(scan).contains("YD802"));

        // The scanned waybill goes into the warehouse. (The screen's handling of the answer stops at
        // LocalSaveOrder.clearData, whose where clause the code hides.)
        tap(scan.findViewById(R.id.tv_confirm_btn));
        await(() -> lastCall("/Order/Scan/inwh") != null);
        String req = lastCall("/Order/Scan/inwh").params.get("req");
        // The inwh request must key the entry by od801 with in_wh_n 2, its piece count, and must
        // leave out od802.
        assertTrue(req, req.contains("\"od801\":{") && req.contains("\"in_wh_n\":2") && !req.contains("od802"));
    }

    /** 相机扫描 while another app holds the camera: the screen says the camera failed. */
    @Test
    public void aCameraHeldElsewhereShowsTheCameraErrorOnTheWarehouseScan() throws Exception {
        // The CAMERA permission is granted to the application before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final Activity scan = FromLauncher.assistantFunction(FunctionManager.KEY_SCAN_IN_WAREHOUSE);
        assertEquals(ScanStockOpActivity.class, scan.getClass());
        // The camera menu item opens the preview whose surface is driven below.
        shadowOf(scan).clickMenuItem(R.id.menu_open_camera);
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
        // The flag is set only around the surface callbacks. The finally block clears it even if a
        // callback throws, so later tests find the camera free.
        com.talritix.assistant.BusyCamera.busy = true;
        try {
            // Each callback registered on the preview's fake holder is told that the surface was
            // created, which is what makes the screen try to open the camera.
            for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(preview.getHolder());
            }
        } finally {
            com.talritix.assistant.BusyCamera.busy = false;
        }
        // The idle lets the error dialog be posted and shown.
        FromLauncher.idle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog's message must be exactly the library_scan_camera_framework_error string.
        assertEquals(scan.getString(R.string.library_scan_camera_framework_error), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void arrivalManagementListsBatchesAndOneOpensItsArrival() throws Exception {
        // Two batches are seeded; only PC502 carries b_tr_f_total 900, which its arrival screen
        // must show as the total freight.
        enter("stub/Search/add?car_batch=PC501&b_link_id=bl501&b_basic_id=bb501&start_city=A&to_city=B");
        enter("stub/Search/add?car_batch=PC502&b_link_id=bl502&b_basic_id=bb502&start_city=A&to_city=C&b_tr_f_total=900");
        final Activity cars = FromLauncher.assistantFunction(FunctionManager.KEY_TRUCK_DOWN);
        assertEquals(CarManagementActivity.class, cars.getClass());
        // The label uses a full-width colon, 批次号：, and the assertions must match it exactly.
        await(() -> texts(cars).contains("批次号：PC502"));
        assertTrue(texts(cars), texts(cars).contains("批次号：PC501"));

        FromLauncher.tapText(cars, "批次号：PC502");
        final Activity arrive = FromLauncher.next();
        assertEquals(CarArriveActivity.class, arrive.getClass());
        // The batch detail is the batch of the link id the row gives.
        await(() -> texts(arrive).contains("批次号：PC502"));
        assertTrue(texts(arrive), texts(arrive).contains("批次号：PC502") && texts(arrive).contains("合计运输费: 900元"));
        // The detail request must use the tapped row's link id, bl502.
        assertTrue(lastCall("/Search/trBatchDetail").params.get("req").contains("\"b_link_id\":\"bl502\""));
    }

    @Test
    public void arrivalListShowsTheBatchsLoadedWeightAndVolumeAndItsWaybills() throws Exception {
        // The batch loads 1200 of weight and 8 of volume, shown as 重量：1200 and 体积：8方. Waybill
        // YD511 is tied to it through b_link_id 511.
        enter("stub/Search/add?car_batch=PC511&b_link_id=511&b_basic_id=bb511&start_city=A&to_city=B&b_tr_load_w_s=1200&b_tr_load_v_s=8");
        enter("stub/Order/add?order_num=YD511&od_link_id=od511&num=3&b_link_id=511");
        final Activity cars = FromLauncher.assistantFunction(FunctionManager.KEY_TRUCK_DOWN);
        await(() -> texts(cars).contains("批次号：PC511"));

        FromLauncher.tapText(cars, "批次号：PC511");
        final Activity arrive = FromLauncher.next();
        assertEquals(CarArriveActivity.class, arrive.getClass());
        // The arrival list tab reads the batch's load manifest: its loaded weight and volume, and its waybills.
        await(() -> texts(arrive).contains("重量：1200"));
        // The arrival tab must show the volume with its 方 unit and the waybill YD511.
        assertTrue(texts(arrive), texts(arrive).contains("体积：8方") && texts(arrive).contains("YD511"));
    }

    @Test
    public void trunkLineLoadingListsThePreloadingBatchesAndOpensTheScanScreen() throws Exception {
        enter("stub/Search/add?car_batch=PC701&b_link_id=bl701&b_basic_id=bb701&tr_num=A12345");
        enter("stub/Search/add?car_batch=PC702&b_link_id=bl702&b_basic_id=bb702&tr_num=A67890");
        // YD721 is tied to PC702 through b_tr_link_id bl702, so it shows only in that batch's
        // pre-loading list.
        enter("stub/Order/add?order_num=YD721&query_num=YD721X&od_link_id=od721&num=2&wh_n=2&b_tr_link_id=bl702");
        Activity menu = FromLauncher.assistantFunction(FunctionManager.KEY_SCAN_FOR_LOAD);
        assertEquals(ScanVehicleMenuActivity.class, menu.getClass());
        tap(menu.findViewById(R.id.tv_ganxian_load_btn));
        final Activity tasks = FromLauncher.next();
        assertEquals(ScanVehicleTaskListActivity.class, tasks.getClass());
        await(() -> texts(tasks).contains("PC702"));
        // The task list is fetched as the app_tr_pre_loading tab.
        assertTrue(sentTab("app_tr_pre_loading"));
        assertTrue(texts(tasks), texts(tasks).contains("PC701"));

        FromLauncher.tapText(tasks, "PC702");
        final Activity scan = FromLauncher.next();
        assertEquals(ScanVehiclePreLoadingActivity.class, scan.getClass());
        // The batch's pre-loading list, then the scanned waybill goes onto the truck.
        await(() -> texts(scan).contains("YD721"));
        // The scan screen's list search names the app_tr_pre_loading_list tab.
        assertTrue(lastCall("/Search/orderList").params.get("req").contains("app_tr_pre_loading_list"));
        ((android.widget.TextView) scan.findViewById(R.id.actv_order)).setText("YD721X");
        // The idle lets the screen match the typed code YD721X to YD721 before confirming.
        FromLauncher.idle(100);
        // (The screen's handling of the answer stops at LocalSaveOrder.clearData, whose where clause
        // the code hides.)
        tap(scan.findViewById(R.id.tv_confirm_btn));
        await(() -> lastCall("/TruckPre/toLoading") != null);
        String req = lastCall("/TruckPre/toLoading").params.get("req");
        // The toLoading request must carry the batch bl702, the waybill od721 and num 2, its piece
        // count.
        assertTrue(req, req.contains("\"b_link_id\":\"bl702\"") && req.contains("\"od_link_id\":\"od721\"") && req.contains("\"num\":2"));
    }

    @Test
    public void departureManagementListsBatchesAndOneOpensItsDetail() throws Exception {
        enter("stub/Search/add?car_batch=PC551&b_link_id=bl551&b_basic_id=bb551&order_count=2");
        enter("stub/Search/add?car_batch=PC552&b_link_id=bl552&b_basic_id=bb552&order_count=1");
        // PC551 and PC552 differ only in order_count; the test opens PC551.
        final Activity cars = FromLauncher.assistantFunction(FunctionManager.KEY_TRUCK_UP);
        assertEquals(CarDepartActivity.class, cars.getClass());
        await(() -> texts(cars).contains("批次号：PC552"));
        assertTrue(texts(cars), texts(cars).contains("批次号：PC551"));

        FromLauncher.tapText(cars, "批次号：PC551");
        Activity arrive = FromLauncher.next();
        // A departure row opens the same CarArriveActivity that the arrival list uses.
        assertEquals(CarArriveActivity.class, arrive.getClass());
    }

    @Test
    public void departingABatchFillsItsDepartInfoAndSendsItsLinkId() throws Exception {
        // The batch is seeded as a JSON body that includes a depart button titled 发车, which gives
        // the row its tappable 发车 text.
        enter("stub/Search/add", "{\"car_batch\":\"PC561\",\"b_link_id\":\"bl561\",\"b_basic_id\":\"bb561\",\"b_tr_order_count\":\"2\","
                + "\"b_tr_num\":\"A56100\",\"b_dr_name\":\"Sun\",\"b_dr_phone\":\"13900000561\",\"truck_t\":\"2026-12-19 08:00:00\","
                + "\"buttons\":{\"depart\":{\"title\":\"发车\"}}}");
        Activity main = FromLauncher.assistantMain();
        // The same main activity opens both the departure list here and the arrival list at the
        // end.
        final Activity cars = FromLauncher.assistantFunction(main, FunctionManager.KEY_TRUCK_UP);
        await(() -> texts(cars).contains("批次号：PC561"));
        FromLauncher.tapText(cars, "发车");
        final Activity depart = FromLauncher.next();
        assertEquals(CarDepartActionActivity.class, depart.getClass());
        await(() -> texts(depart).contains("A56100"));
        String shown = texts(depart);
        // The form shows the batch's 2 waybills as 2单, together with the driver Sun and the phone
        // 13900000561.
        assertTrue(shown, shown.contains("PC561") && shown.contains("2单") && shown.contains("Sun") && shown.contains("13900000561"));

        // Another plate and driver, typed into the form's pickers.
        typeInPicker(depart, "A56100", "A56199");
        // Only the driver's name is changed; the phone field keeps 13900000561.
        typeInPicker(depart, "Sun", "Zhou");
        tap(depart.findViewById(R.id.btn_bottom));
        await(() -> lastCall("/Truck/Truck/onDepart") != null && "发车成功".equals(ShadowToast.getTextOfLatestToast()));
        String req = lastCall("/Truck/Truck/onDepart").params.get("req");
        // The onDepart request must carry the batch's link id together with the typed plate A56199
        // and driver Zhou.
        assertTrue(req, req.contains("\"b_link_id\":\"bl561\"") && req.contains("\"tr_num\":\"A56199\"") && req.contains("\"dr_name\":\"Zhou\""));
        assertEquals("发车成功", ShadowToast.getTextOfLatestToast());
        // 到达管理 lists the batch with the plate and driver it departed with.
        final Activity arrivals = FromLauncher.assistantFunction(main, FunctionManager.KEY_TRUCK_DOWN);
        await(() -> texts(arrivals).contains("A56199"));
        // The arrival row pairs the new driver with the phone that was kept, as
        // Zhou(13900000561)驾驶.
        assertTrue(texts(arrivals), texts(arrivals).contains("Zhou(13900000561)驾驶"));
    }

    /** Taps the form's field showing shown, types text into its picker and confirms it with 完成. */
    private static void typeInPicker(Activity form, String shown, String text) throws Exception {
        // Tapping the field that shows the current value opens its picker. The picker is then
        // taken as the most recent dialog, its query_edit is filled, and 完成 confirms it.
        FromLauncher.tapText(form, shown);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) picker.findViewById(R.id.query_edit)).setText(text);
        FromLauncher.tapInDialog("完成");
    }

    @Test
    public void vehicleListShowsTheCompanysTrucks() throws Exception {
        // Two trucks are seeded through the basic truck API; the list must show both plates.
        enter("api/Basic/Truck/opTruck", "{\"op_type\":\"add\",\"truck_info\":{\"tr_num\":\"A11111\",\"dr_name\":\"Zhao\",\"length\":\"9.6\"}}");
        enter("api/Basic/Truck/opTruck", "{\"op_type\":\"add\",\"truck_info\":{\"tr_num\":\"A22222\",\"dr_name\":\"Qian\",\"length\":\"13\"}}");
        final Activity cars = FromLauncher.assistantFunction("carMgr");
        assertEquals(CarListActivity.class, cars.getClass());
        await(() -> texts(cars).contains("A22222"));
        assertTrue(texts(cars), texts(cars).contains("A11111"));
        // The vehicle list must have fetched its rows through a truckList search.
        assertNotNull(lastCall("/Search/truckList"));
    }

    @Test
    public void trunkLineUnloadingListsTheArrivingBatchesAndOpensTheUnloadScan() throws Exception {
        enter("stub/Search/add?car_batch=PC751&b_link_id=bl751&b_basic_id=bb751&tr_num=B12345");
        enter("stub/Search/add?car_batch=PC752&b_link_id=bl752&b_basic_id=bb752&tr_num=B67890");
        // YD751 belongs to bl751 and YD752 to bl752, so each batch's unload manifest should hold
        // only its own waybill.
        enter("stub/Order/add?order_num=YD751&od_link_id=od751&num=3&wh_n=3&b_link_id=bl751");
        enter("stub/Order/add?order_num=YD752&od_link_id=od752&num=1&wh_n=1&b_link_id=bl752");
        Activity menu = FromLauncher.assistantFunction(FunctionManager.KEY_SCAN_FOR_LOAD);
        tap(menu.findViewById(R.id.tv_ganxian_unload_btn));
        final Activity tasks = FromLauncher.next();
        assertEquals(ScanVehicleTaskListActivity.class, tasks.getClass());
        await(() -> texts(tasks).contains("PC752"));
        // The task list is fetched as the tr_down_mobile tab.
        assertTrue(sentTab("tr_down_mobile"));
        assertTrue(texts(tasks), texts(tasks).contains("PC751"));

        FromLauncher.tapText(tasks, "PC751");
        final Activity scan = FromLauncher.next();
        assertEquals(ScanVehicleUnloadActivity.class, scan.getClass());
        // The unload manifest lists the waybills that the batch carries.
        await(() -> texts(scan).contains("YD751"));
        // YD752 belongs to the other batch and must not show in PC751's manifest.
        assertTrue(texts(scan), !texts(scan).contains("YD752"));
        String req = lastCall("/Search/trLoadingList").params.get("req");
        // The manifest search must name the app_tr_down_list tab and the tapped batch's link id,
        // bl751.
        assertTrue(req, req.contains("\"tab\":\"app_tr_down_list\"") && req.contains("\"b_link_id\":\"bl751\""));
    }
}
