/*
 * Checks that opening the stock screen asks the server for the delivery stock list. With RxJava's
 * io and new-thread schedulers made immediate, StockActivity.start is called from a bare activity,
 * the stock screen is built from the intent it started, and the main looper is idled for up to two
 * seconds. Only then are the recorded calls searched for deliver_stock_mobile in their req
 * parameter.
 */
package com.talritix.assistant.view.activity;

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
public class StockActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        // Removes the scheduler hooks after each test, so later tests in the same process get the
        // normal schedulers.
        RxJavaHooks.reset();
    }

    @Test
    public void theDeliveryStockTabLoadsItsListFirst() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        StockActivity.start(grid);
        // Building from getNextStartedActivity keeps whatever extras StockActivity.start put in
        // the intent.
        Robolectric.buildActivity(StockActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        boolean asked = false;
        for (StubServer.Call call : StubServer.requests()) {
            // String.valueOf turns a call without a req parameter into "null", so such a call
            // counts as not asking instead of throwing.
            asked |= String.valueOf(call.params.get("req")).contains("deliver_stock_mobile");
        }
        assertTrue(StubServer.requests().toString(), asked);
    }
}
