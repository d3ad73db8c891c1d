/*
 * Exercises shipper and driver screens from the launcher through FromLauncher helpers, seeding the
 * stub server by calling its "stub/.../add" endpoints before opening a function key. Each test
 * waits with await on shown texts or recorded requests, then checks request parameters via
 * lastCall and list rows via row and rowTexts. row binds one position through the adapter of the
 * largest RecyclerView that findRecycler locates, and rowTexts flattens a view tree's TextView
 * texts joined by '|'. The server starts once per class and is reset before each test.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.talritix.assistant.R;
import com.talritix.assistant.service.LocationService;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;

import stubserver.StubServer;

/** The shipper and driver roles inside the assistant, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShipperDriverJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void shipperOrdersListTheirNumbersAndWhenTheyWerePlaced() throws Exception {
        // Each add call stores one reservation with the given fields; spaces inside the times are
        // URL-encoded as %20.
        enter("stub/Reservation/add?reservation_num=R3601&create_time=2026-12-18%2009:00:00&total_price=120");
        enter("stub/Reservation/add?reservation_num=R3602&create_time=2026-12-18%2010:30:00&total_price=80");
        final Activity orders = FromLauncher.assistantFunction(FunctionManager.KEY_RT_SHIPPER_LIST);
        assertEquals(ShipperOrderActivity.class, orders.getClass());

        await(() -> texts(orders).contains("R3602"));
        // The first load asks for page 1, sent as the string "1".
        assertEquals("1", lastCall("/Shipper/Reservation/reservationList").params.get("page_num"));
        // Rows follow the seeded order, R3601 first, and show the price with 元 appended.
        String first = rowTexts(row(orders, 0));
        assertTrue(first, first.contains("订单号：R3601") && first.contains("下单时间：2026-12-18 09:00:00") && first.contains("120元"));
        String second = rowTexts(row(orders, 1));
        assertTrue(second, second.contains("订单号：R3602") && second.contains("下单时间：2026-12-18 10:30:00"));
    }

    @Test
    public void shipperWaybillsListTheirNumbersAndBillingTimes() throws Exception {
        enter("stub/Reservation/add?order_num=YD3601&billing_date=2026-12-18%2009:00:00&total_price=120");
        enter("stub/Reservation/add?order_num=YD3602&billing_date=2026-12-18%2011:00:00&total_price=60");
        final Activity waybills = FromLauncher.assistantFunction(FunctionManager.KEY_OD_SHIPPER_LIST);
        assertEquals(ShipperWaybillActivity.class, waybills.getClass());

        // The wait reads the adapter count of the largest list instead of screen texts, and needs
        // more than two items before rows are checked.
        await(() -> ((RecyclerView) findRecycler(waybills.getWindow().getDecorView())).getAdapter().getItemCount() > 2);
        // The waybill list is requested with sort "desc".
        assertEquals("desc", lastCall("/Shipper/Reservation/reservationOrderList").params.get("sort"));
        String first = rowTexts(row(waybills, 0));
        assertTrue(first, first.contains("YD3601") && first.contains("下单时间：2026-12-18 09:00:00"));
        String second = rowTexts(row(waybills, 1));
        assertTrue(second, second.contains("YD3602") && second.contains("下单时间：2026-12-18 11:00:00"));
    }

    /** The current-task list (stand-in rows), then the batch stored for b_basic_id 5 (stubdata/driver.json). */
    @Test
    public void driverOpensACurrentBatchAndSignsItsSelectedOrder() throws Exception {
        // Batches 4 and 5 carry no bsc_flag and count as current; batch 3 has bsc_flag 30 and must
        // not appear among current tasks.
        enter("stub/DrBatch/add?b_basic_id=4&type=5&car_batch=B3600&create_time=2026-12-18%2008:00&company_name=%E5%BF%AB%E8%BF%90");
        enter("stub/DrBatch/add?b_basic_id=5&type=5&car_batch=B3601&create_time=2026-12-18%2009:00&company_name=%E5%BF%AB%E8%BF%90");
        enter("stub/DrBatch/add?b_basic_id=3&type=5&car_batch=B3599&bsc_flag=30&create_time=2026-12-17%2008:00");
        final Activity tasks = FromLauncher.assistantFunction(FunctionManager.KEY_DRIVER_CURRENT_JOB);
        assertEquals(DriverCurrentTaskActivity.class, tasks.getClass());
        await(() -> texts(tasks).contains("B3601"));
        assertTrue(texts(tasks), !texts(tasks).contains("B3599"));
        assertNotNull(lastCall("/Driver/DrBatch/currentJob"));

        // Position 1 opens the second seeded current batch, whose detail request must name
        // b_basic_id 5.
        tap(row(tasks, 1));
        final Activity detail = FromLauncher.next();
        assertEquals(DriverDeliveryOrPickBatchDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("保定市竞秀区1号"));
        // Splitting req at the first comma and comparing the first piece pins b_basic_id as the
        // JSON object's first key, with value "5".
        assertEquals("{\"b_basic_id\":\"5\"", lastCall("/Driver/DrBatch/getDeliDetail").params.get("req").split(",")[0]);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("王五  13700000001") && shown.contains("送货"));

        // Delivering (bsc_flag 10) with the first unsigned order selected. Without the location
        // permission the sign button only asks for it; once granted, it signs the order.
        Thread.sleep(600); // the screen takes one tap per half second
        tap(detail.findViewById(R.id.btn_sign));
        // The latest dialog is the permission prompt; while it shows, no sign request may exist.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing() && rowTexts(ask.getWindow().getDecorView()).contains("应用未给予定位权限，请开启权限。"));
        assertEquals(null, signCall());
        ask.dismiss();
        // Granting ACCESS_FINE_LOCATION on the shadow application lets the next permission check
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Thread.sleep(600);
        tap(detail.findViewById(R.id.btn_sign));
        await(() -> signCall() != null);
        StubServer.Call sign = signCall();
        assertNotNull(String.valueOf(StubServer.requests()), sign);
        assertTrue(sign.path.endsWith("/Driver/DrBatch/opDeliOrder") || sign.params.get("req") != null);
        String req = sign.params.get("req");
        // The sign request must carry the selected order od1, delivery_st 30 and batch 5.
        assertTrue(req, req.contains("\"od_link_id\":\"od1\"") && req.contains("\"delivery_st\":\"30\"") && req.contains("\"b_basic_id\":\"5\""));
    }

    /** A special-line batch (type 1) of the current tasks opens its detail: the batch asked for, by b_basic_id. */
    @Test
    public void driverOpensASpecialLineBatchWithItsCompaniesAndOrders() throws Exception {
        // The backend's own row id of one batch may be another batch's b_basic_id.
        enter("stub/DrBatch/add", specialLineBatch("8", "B3608", "石家庄-保定", "顺达物流", "YD3681", "保定市竞秀区8号").replaceFirst("\\{", "{\"id\":\"9\","));
        // Batch 9 is seeded plainly, while batch 8 gets a leading "id":"9" put in by replaceFirst
        // on its opening brace, so batch 8's row id equals batch 9's b_basic_id.
        enter("stub/DrBatch/add", specialLineBatch("9", "B3609", "石家庄-沧州", "顺通快运", "YD3691", "沧州市运河区9号"));
        final Activity tasks = FromLauncher.assistantFunction(FunctionManager.KEY_DRIVER_CURRENT_JOB);
        await(() -> texts(tasks).contains("B3609"));

        // Row 0 is batch 8; its detail must be requested by b_basic_id 8 and show only batch 8's
        // company, waybill and address.
        tap(row(tasks, 0));
        final Activity detail = FromLauncher.next();
        assertEquals(DriverSpecialLineBatchDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("石家庄-保定"));
        assertTrue(lastCall("/api/Driver/DrBatch/getTrDetail").params.get("req").contains("\"b_basic_id\":\"8\""));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("120元") && shown.contains("顺达物流") && shown.contains("运单号:YD3681")
                && shown.contains("保定市竞秀区8号") && !shown.contains("YD3691"));

        // The other batch opens as its own, not as the one whose row id it holds.
        tap(row(tasks, 1));
        final Activity other = FromLauncher.next();
        // The wait ends on either a loaded route or the load-failure text, so the assertion below
        // reports what was shown either way.
        await(() -> texts(other).contains("石家庄-") || texts(other).contains("加载失败"));
        assertTrue(texts(other), texts(other).contains("石家庄-沧州") && texts(other).contains("运单号:YD3691"));
    }

    /** "shipper_order": the carrier search lists the companies whose name holds what was typed; the one tapped fills the form. */
    @Test
    public void shipperSearchesACarrierByNameAndPicksIt() throws Exception {
        // Two companies with URL-encoded names and groups; only the first one's name holds the
        // keyword typed later.
        enter("stub/Company/add?company_id=C3601&company_name=%E9%A1%BA%E8%B7%AF%E7%89%A9%E6%B5%81&group_id=G1&group_name=%E5%86%80%E4%B8%AD");
        enter("stub/Company/add?company_id=C3602&company_name=%E5%AE%89%E8%BE%BE%E5%BF%AB%E8%BF%90&group_id=G2&group_name=%E5%86%80%E5%8D%97");
        final Activity form = FromLauncher.assistantFunction(FunctionManager.KEY_SHIPPER_ORDER);
        assertEquals(ShipperCreateWaybillActivity.class, form.getClass());
        tap(form.findViewById(R.id.ll_company));
        // peek reads the started intent without removing it from the shadow's queue; the intent is
        // kept to hand the search result back to the form.
        Intent toSearch = shadowOf(form).peekNextStartedActivityForResult().intent;
        final Activity search = FromLauncher.next();
        assertEquals(ShipperSearchCompanyActivity.class, search.getClass());
        // The screen's own first load (no keyword) answered: a search typed while it loads is dropped.
        await(() -> lastCall("/api/Login/Account/comSug") != null && !((ShipperSearchCompanyActivity) search).isRefreshing());

        ((android.widget.TextView) search.findViewById(R.id.query_edit)).setText("顺路");
        tap(search.findViewById(R.id.search));
        await(() -> texts(search).contains("顺路物流"));
        // Waits for the keyword search's own response and for loading to stop, so the first load's
        // list can't be what is checked.
        await(() -> lastCall("/api/Login/Account/comSug").params.get("req").contains("顺路") && !((ShipperSearchCompanyActivity) search).isRefreshing());
        assertEquals("{\"keyword\":\"顺路\"}", lastCall("/api/Login/Account/comSug").params.get("req"));
        String shown = texts(search);
        // Only the company whose name holds the keyword remains, shown with its group after a '|'.
        assertTrue(shown, shown.contains("顺路物流|G1-冀中") && !shown.contains("安达快运") && !shown.contains("顺达物流"));

        FromLauncher.tapText(search, "顺路物流");
        assertTrue(search.isFinishing());
        // The search screen's result code and intent are handed to the form by hand, since the two
        // activities run separately here.
        shadowOf(form).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Gives the form's result handling time to update the carrier field.
        idle(100);
        assertEquals("顺路物流", ((android.widget.TextView) form.findViewById(R.id.tv_company)).getText().toString());

        // The order placed is kept: 我的运单, where it lands, holds no waybill for it; 我的订单 lists it by its number and time.
        OnPhone.withHint(form, "收货人手机号").setText("13900000002");
        OnPhone.tapOnPhone(form, "下一步");
        final Activity confirm = FromLauncher.next();
        OnPhone.withHint(confirm, "货物名称").setText("家具");
        OnPhone.withHint(confirm, "件数").setText("3");
        OnPhone.tapOnPhone(confirm, "立即下单");
        final Activity waybills = FromLauncher.next();
        assertEquals(ShipperWaybillActivity.class, waybills.getClass());
        await(() -> lastCall("/Shipper/Reservation/reservationOrderList") != null);
        idle(300);
        // The new order has no waybill yet, so the waybill list shows no waybill-number label.
        assertTrue(texts(waybills), !texts(waybills).contains("运单号："));
        // Returns to the main screen through an intent and opens the order list from its grid; the
        // placed order is its first row.
        final Activity orders = FromLauncher.assistantFunction(FromLauncher.open(new Intent(waybills, MainActivity.class)), FunctionManager.KEY_RT_SHIPPER_LIST);
        await(() -> texts(orders).contains("订单号："));
        String placed = rowTexts(row(orders, 0));
        // The order number must be digits, the state 待受理 and the time today's date in yyyy-MM-dd,
        // read from the clock when the assertion runs.
        assertTrue(placed, placed.matches(".*订单号：\\d+\\|.*") && placed.contains("待受理") && placed.contains("下单时间："
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    /** "dr_his_job": each tab (送货, 提货) lists the finished batches of its own type, not the current ones. */
    @Test
    public void driverHistoryTabsListTheFinishedBatchesOfTheirType() throws Exception {
        // Two finished batches (bsc_flag 30) of types 5 and 7 plus a current type-5 batch; the
        // first tab may show only B3621 and the second only B3622.
        enter("stub/DrBatch/add?b_basic_id=21&type=5&car_batch=B3621&bsc_flag=30&create_time=2026-12-17%2008:00");
        enter("stub/DrBatch/add?b_basic_id=22&type=7&car_batch=B3622&bsc_flag=30&create_time=2026-12-17%2009:00");
        enter("stub/DrBatch/add?b_basic_id=23&type=5&car_batch=B3623&bsc_flag=10&create_time=2026-12-18%2008:00");
        final Activity history = FromLauncher.assistantFunction(FunctionManager.KEY_DRIVER_HISTORY_JOB);
        assertEquals(DriverHistoryTaskActivity.class, history.getClass());
        await(() -> texts(history).contains("B3621"));
        assertTrue(tabPage(history), tabPage(history).contains("B3621") && !tabPage(history).contains("B3622") && !tabPage(history).contains("B3623"));
        OnPhone.tapOnPhone(history, "提货");
        await(() -> tabPage(history).contains("B3622"));
        assertTrue(tabPage(history), !tabPage(history).contains("B3621") && !tabPage(history).contains("B3623"));
    }

    /** The texts of the tab's page that shows. */
    private static String tabPage(Activity screen) {
        texts(screen);
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.vp_view);
        // The shown page is the fragment the FragmentTitleAdapter returns for the pager's current
        // index, flattened with rowTexts.
        return rowTexts(((com.talritix.assistant.view.adapter.FragmentTitleAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    /** A special-line batch as the backend keeps it: one company with its fees, one order. */
    private static String specialLineBatch(String id, String number, String route, String company, String order, String address) {
        // Every fee's finance_disp entry uses this object with settle_am_d 0.
        String settled = "{\"settle_am_d\":\"0\"}";
        // Billing fee 100 plus arrival fee 20 with zero receipt and fuel-card fees, total_price
        // 120; the single order's od_link_id is "od" followed by the batch id, so different ids
        // give different orders.
        return "{\"b_basic_id\":\"" + id + "\",\"type\":\"1\",\"car_batch\":\"" + number + "\",\"route_text\":\"" + route + "\",\"total_price\":\"120\","
                + "\"create_time\":\"2026-12-18 08:00\",\"bsc_flag\":\"10\",\"company_name\":\"" + company + "\",\"companys\":[{\"company_name\":\"" + company + "\","
                + "\"b_billing_f\":\"100\",\"b_arr_f\":\"20\",\"b_receipt_f\":\"0\",\"b_fuel_card_f\":\"0\",\"finance_disp\":{\"b_billing_f\":" + settled
                + ",\"b_arr_f\":" + settled + ",\"b_receipt_f\":" + settled + ",\"b_fuel_card_f\":" + settled + "}}],"
                + "\"order_info\":[{\"od_link_id\":\"od" + id + "\",\"order_num\":\"" + order + "\",\"cee_addr\":\"" + address + "\",\"sign_st\":\"0\"}]}";
    }

    @Test
    public void aPushedBatchLinkOpensTheBatchDetail() throws Exception {
        Activity main = FromLauncher.assistantMain();
        // A deep link in MainActivity's intent data names the batch; it must open the delivery or
        // pick detail and request b_basic_id 5.
        FromLauncher.open(new Intent(main, MainActivity.class)
                .setData(Uri.parse("cmmManager://manager/driverBatchDetail?bBasicId=5&bType=5&bNum=B3601")));
        final Activity detail = FromLauncher.next();
        assertEquals(DriverDeliveryOrPickBatchDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("保定市竞秀区1号"));
        assertTrue(lastCall("/Driver/DrBatch/getDeliDetail").params.get("req").contains("\"b_basic_id\":\"5\""));
    }

    /** A driver's account: its home group holds the driver job keys (stubdata/login.json "driver_home_cfg"). */
    @Test
    public void aDriverJobKeyInTheGridStartsTheLocationUploadOnTheNextResume() throws Exception {
        // Copies the stub shapes into a temp directory and adds one file that answers getHomeCfg
        // with the driver_home_cfg data.
        java.io.File shapes = java.nio.file.Files.createTempDirectory("driver-shapes").toFile();
        for (java.io.File f : new java.io.File("stubs/server/shapes").listFiles()) {
            java.nio.file.Files.copy(f.toPath(), new java.io.File(shapes, f.getName()).toPath());
        }
        java.nio.file.Files.write(new java.io.File(shapes, "0-driver-account.json").toPath(),
                "[{\"path\": \"(?i).*/Login/Account/getHomeCfg\", \"verb\": \"read\", \"result\": \"$data:driver_home_cfg\"}]"
                        .getBytes("UTF-8"));
        // The property is set before the reset below and cleared in finally, so only this test
        // sees the driver account.
        System.setProperty("stubserver.shapes", shapes.getPath());
        try {
            StubServer.reset();
            FromLauncher.assistantMain();
            await(() -> lastCall("/Login/Account/getHomeCfg") != null);
            // The next start goes straight to the home screen; the driver leaves it and comes back.
            final int before = StubServer.requests().size();
            org.robolectric.android.controller.ActivityController<MainActivity> home =
                    org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
            // This screen's own grid call, not the first start's.
            await(() -> StubServer.requests().subList(before, StubServer.requests().size()).toString().contains("getHomeCfg"));
            idle(300);
            // Drains services started so far, so the check after the resume sees only those
            // started by it.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
                // services started before the grid arrived
            }
            // Pausing then resuming triggers the resume under test, after the grid has arrived.
            home.pause().resume();
            idle(300);
        } finally {
            System.clearProperty("stubserver.shapes");
            // Clearing the property and resetting returns later tests to the default shapes.
            StubServer.reset();
        }

        boolean started = false;
        Intent service;
        // Any remaining started service being LocationService passes; all are drained either way.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started |= LocationService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(started);
    }

    /**
     * Scans every recorded request for a driver-path call, other than detail and current-job
     * loads, whose parameters mention od1; the last match wins and null means no sign request yet.
     */
    private static StubServer.Call signCall() {
        StubServer.Call found = null;
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.contains("/Driver/") && !c.path.endsWith("getDeliDetail") && !c.path.endsWith("currentJob")
                    && c.params.toString().contains("od1")) {
                found = c;
            }
        }
        return found;
    }

    /** The list's row at this position, as its adapter binds it for the screen. */
    @SuppressWarnings("unchecked")
    private static android.view.View row(Activity screen, int position) {
        // A fresh ViewHolder is created and bound rather than read from laid-out children, so any
        // adapter position can be read.
        RecyclerView rows = (RecyclerView) findRecycler(screen.getWindow().getDecorView());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String rowTexts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Walks depth-first in child order, appending each TextView's text followed by '|'.
     */
    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The screen's list: of its RecyclerViews, the one holding the most items. */
    private static android.view.View findRecycler(android.view.View view) {
        // Only RecyclerViews with an adapter count; a child replaces the current pick only with
        // strictly more items, so ties keep the earlier one, and null comes back when none is
        // found.
        RecyclerView best = null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            best = (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = (RecyclerView) findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null && (best == null || found.getAdapter().getItemCount() > best.getAdapter().getItemCount())) {
                    best = found;
                }
            }
        }
        return best;
    }
}
