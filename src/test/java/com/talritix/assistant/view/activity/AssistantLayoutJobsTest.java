/*
 * Robolectric test of the shipper waybill list opened from the assistant's function grid. The stub
 * server is started once for the class and reset before each test. The test enters two waybills,
 * opens the list, and taps the older row. It then checks that the detail screen asked the server
 * for that row's od_link_id and shows only that waybill.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** Rows of the assistant's lists (ass_ layouts) that a person taps, from a login (the message rows: MessageReportJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class AssistantLayoutJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 我的运单 (od_shipper_list) lists the shipper's waybills; a tap on a row opens that waybill's detail. */
    @Test
    public void aShipperWaybillRowOpensItsDetail() throws Exception {
        enter("stub/Reservation/add?order_num=YD4601&od_link_id=4601&billing_date=" + enc("2026-12-19 08:00") + "&total_price=90");
        // The two waybills differ in od_link_id and order number, so a detail that loaded the
        // wrong row would show YD4602.
        enter("stub/Reservation/add?order_num=YD4602&od_link_id=4602&billing_date=" + enc("2026-12-19 10:00") + "&total_price=60");
        final Activity waybills = FromLauncher.assistantFunction(FunctionManager.KEY_OD_SHIPPER_LIST);
        assertEquals(ShipperWaybillActivity.class, waybills.getClass());
        // Waiting for the second row means both rows are listed before one is tapped.
        await(() -> texts(waybills).contains("运单号：YD4602"));

        tapText(waybills, "运单号：YD4601");
        final Activity detail = next();
        assertEquals(ShipperWaybillDetailActivity.class, detail.getClass());
        await(() -> lastCall("/Shipper/Reservation/orderDetial") != null);
        // The detail request must carry the od_link_id of the tapped row, 4601.
        assertEquals("4601", lastCall("/Shipper/Reservation/orderDetial").params.get("od_link_id"));
        // The detail is the waybill tapped, not the one kept last.
        await(() -> texts(detail).contains("YD4601"));
        // Passing the detail's texts as the message shows what the screen held if the check fails.
        assertFalse(texts(detail), texts(detail).contains("YD4602"));
    }

    private static String enc(String s) throws Exception {
        // URL-encodes the billing time so its space and colon can go in a query string; the space
        // becomes "+".
        return URLEncoder.encode(s, "UTF-8");
    }
}
