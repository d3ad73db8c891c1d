/*
 * Feeds the scan-exchange screen a decoded QR link through handleDecodeResult, with null for the
 * other two arguments, rather than through the camera. The last request to StubServer must ask for
 * the co_delivery_paid_ticket tab with query_num 8812, the value the link's wd parameter holds. IO
 * work runs on the calling thread so the request is recorded by the time the main looper idles.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AgentCollectionScanExchangeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void scannedTicketLinkLooksUpTheCodPaidTicketsOfItsWaybillNumber() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AgentCollectionScanExchangeActivity.start(caller, 3);
        AgentCollectionScanExchangeActivity activity = Robolectric.buildActivity(AgentCollectionScanExchangeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // what the camera decoder hands over for a waybill QR link
        activity.handleDecodeResult("http://m.example.com/od?wd=8812&x=1", null, null);
        ShadowLooper.idleMainLooper();

        StubServer.Call call = StubServer.requests().get(StubServer.requests().size() - 1);
        assertEquals("co_delivery_paid_ticket", call.params.get("tab"));
        // query is a JSON string, so a contains check holds whatever order its fields take.
        assertTrue(call.toString(), call.params.get("query").contains("\"query_num\":\"8812\""));
    }
}
