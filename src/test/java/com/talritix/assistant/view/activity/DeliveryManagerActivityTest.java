/*
 * Clicks the delivery-batch entry on DeliveryManagerActivity and checks that it starts
 * DeliveryBatchActivity. The batch screen is then built from the recorded intent, and its first
 * request must be batchList with tab "delivery" and category "Batch".
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talritix.assistant.R;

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
public class DeliveryManagerActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void deliveryBatchesAreListedFromTheDeliveryMenu() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // The menu activity is built directly, with no intent extras.
        DeliveryManagerActivity menu = Robolectric.buildActivity(DeliveryManagerActivity.class).setup().get();
        menu.findViewById(R.id.tv_delivery_batch).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(DeliveryBatchActivity.class.getName(), next.getComponent().getClassName());

        // Reset after the menu click, so get(0) below is the batch screen's first request and
        // nothing the menu sent.
        StubServer.reset();
        Robolectric.buildActivity(DeliveryBatchActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // get(0) throws if the batch screen sent nothing.
        StubServer.Call call = StubServer.requests().get(0);
        assertTrue(call.path, call.path.endsWith("batchList"));
        assertEquals("delivery", call.params.get("tab"));
        assertEquals("Batch", call.params.get("category"));
    }
}
