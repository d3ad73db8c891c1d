/*
 * Covers the price query screen, its V2 result screen, and MMCostInfo's parsing of cost fields.
 * Screen tests run the io scheduler inline and use sent() to ask whether any request since the
 * last reset hit a given path. The parsing test needs neither the server nor a screen.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.MMCostInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QueryPriceActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * True when any recorded request's path ends with pathEnd; order and count are ignored.
     */
    private static boolean sent(String pathEnd) {
        for (StubServer.Call call : StubServer.requests()) {
            if (call.path.endsWith(pathEnd)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void queryWithoutEndStationAsksForItAndSendsNoPriceRequest() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QueryPriceActivity activity = Robolectric.buildActivity(QueryPriceActivity.class,
                new Intent(caller, QueryPriceActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        // Query is pressed while no end station has been chosen.
        activity.findViewById(R.id.query).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请选择到站！", ShadowToast.getTextOfLatestToast());
        // The request to /api/Order/Order/co, sent after the reset, was still made, while no price
        // request ever was.
        assertTrue(sent("/api/Order/Order/co"));
        assertTrue(!sent("/getOrderPrice"));
    }

    @Test
    public void priceResultAsksForPriceSettingAndHidesFeesItDoesNotTurnOn() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MMCostInfo info = new MMCostInfo();
        // cost_info holds cost_trans_f 12.5 and cost_tag_f 0, and price_ex carries std_cost and
        // cost_info blocks, each keyed by fee.
        info.fromJson("{\"cost_info\":{\"cost_trans_f\":\"12.5\",\"cost_tag_f\":\"0\"},"
                + "\"price_ex\":{\"std_cost\":{\"std_f\":{\"key\":\"std_f\",\"amount\":\"30\"}},"
                + "\"cost_info\":{\"cost_trans_f\":{\"key\":\"cost_trans_f\",\"amount\":\"12.5\"}}}}");
        // start puts the info into an intent; the screen is then built from that intent.
        QueryPriceResultV2Activity.start(caller, info);
        QueryPriceResultV2Activity activity = Robolectric.buildActivity(QueryPriceResultV2Activity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // Opening the result screen asks the server for the price setting.
        assertTrue(sent("/api/Basic/PriceSystemV2/getPriceSetting"));
        // The stand-in's price setting turns no fee on, so both fee blocks stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_std_cost).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_cost).getVisibility());
    }

    @Test
    public void costBreakdownListsNonZeroCostsAndSumsAll() {
        MMCostInfo info = new MMCostInfo();
        // Three costs, one of them zero.
        info.fromJson("{\"cost_info\":{\"cost_trans_f\":\"12.5\",\"cost_tag_f\":\"0\",\"cost_order_f\":\"2\"}}");

        // The zero cost_tag_f is dropped, leaving cost_trans_f and cost_order_f.
        assertEquals(2, info.costBeanArrayList.size());
        assertEquals("中转费", info.costBeanArrayList.get(0).title);
        // The total is 12.5 + 0 + 2 = 14.5; the tolerance absorbs float rounding.
        assertEquals(14.5f, info.totalCount, 0.001f);
    }
}
