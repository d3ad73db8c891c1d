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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.view.view.CreateWaybillItemView;

import stubserver.StubServer;
import talritix.manager.R;

/** The manager's waybill jobs (shared/JOBS.md section 3), each from a login and the home menu. */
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

    /** "customer_order": the list loads its first page as it opens (BaseRefreshActivity.reloadFirstPage). */
    @Test
    public void customerOrderListLoadsItsFirstPageWhenOpened() throws Exception {
        enter("stub/Redirect/add?number=DD3601&state=1&stateText=%E5%BE%85%E5%8F%97%E7%90%86&createTime=2026-12-18%2009:00&totalCosts=120");
        enter("stub/Redirect/add?number=DD3602&state=2&stateText=%E5%B7%B2%E5%8F%97%E7%90%86&createTime=2026-12-18%2010:00&totalCosts=80");
        final Activity list = FromLauncher.managerMenu("customer_order");
        assertEquals(CustomerOrderListActivity.class, list.getClass());

        await(() -> texts(list).contains("DD3602"));
        StubServer.Call load = lastCall("/Redirect/index");
        assertEquals("getReservationList", load.params.get("action_r"));
        assertEquals("1", load.params.get("pageIndex"));
        assertEquals("1", load.params.get("state"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("订单号:DD3601|待受理") && shown.contains("2026-12-18 10:00|80元"));
    }

    /** On a large screen the "mobile_co" item opens the pad form; it bills a waybill, lists it under my waybills, and opens a waybill's detail. */
    @Test
    @Config(qualifiers = "large")
    public void padFormBillsAWaybillAndMyWaybillsOpenTheirDetail() throws Exception {
        // A waybill billed earlier today, as the backend keeps it (create_timestamp in seconds).
        enter("stub/Order/add?id=9361&order_id=9361&order_num=YD9361&order_number=YD9361&create_timestamp=1766048400"
                + "&billing_date=2025-12-18%2017:00:00&start_city=%E7%9F%B3%E5%AE%B6%E5%BA%84&to_city=%E4%BF%9D%E5%AE%9A");
        final Activity pad = FromLauncher.managerMenu("mobile_co");
        assertEquals(CreateWaybillForPadActivity.class, pad.getClass());
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(pad));

        // Saved before a route point is picked: the form says so and sends nothing.
        tap(pad.findViewById(R.id.save));
        assertEquals("请选择途经网点！", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Order/coHandle"));

        // The route point grid, then the consignee, goods count, pick-up by the consignee and payment now.
        View via = pad.findViewById(R.id.via);
        via.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        via.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowActivity.IntentForResult toGrid = shadowOf(pad).getNextStartedActivityForResult();
        Activity grid = FromLauncher.open(toGrid.intent);
        assertEquals(NetPointSelectForPadActivity.class, grid.getClass());
        assertTrue(texts(grid).contains("需中转外包"));
        GridView cells = (GridView) findFirst(grid.getWindow().getDecorView(), GridView.class);
        tap(cells.getChildAt(0));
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
        assertTrue(texts(mine).contains("2025-12-18 17:00:00|石家庄|保定"));
        ListView rows = ReflectionHelpers.getField(mine, "listView");
        tap(rows.getChildAt(0));
        final Activity detail = FromLauncher.next();
        assertEquals(WaybillDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("YD9361"));
        String billingTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(1766048400000L));
        assertTrue(texts(detail), texts(detail).contains("YD9361|" + billingTime));
    }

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
