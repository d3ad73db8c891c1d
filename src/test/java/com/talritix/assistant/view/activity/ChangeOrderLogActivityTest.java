/*
 * Opens ChangeOrderLogActivity and checks that its first list request uses tab app_om_list with no
 * order_num. Selecting the filter menu item must start ChangeOrderSearchFilterActivity with
 * pageType app_om_list. Entering a padded waybill number there and confirming finishes the filter.
 * Passing the filter's result intent back to the log through receiveResult must then produce a
 * request containing order_num, YD1001 and req_time.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeOrderLogActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * Returns the newest recorded request, and throws IndexOutOfBoundsException when none was
     * recorded.
     */
    private static StubServer.Call last() {
        List<StubServer.Call> calls = StubServer.requests();
        return calls.get(calls.size() - 1);
    }

    @Test
    public void changeOrderLogFilteredByWaybillNumber() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChangeOrderLogActivity.start(caller);
        ChangeOrderLogActivity log = Robolectric.buildActivity(ChangeOrderLogActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Advances the looper clock by three seconds, so tasks posted with a delay run as well as
        // those already due.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("app_om_list", last().params.get("tab"));
        assertFalse(last().toString().contains("order_num"));

        // The handler is called directly with a fake item carrying the filter id, so no menu has
        // to be inflated.
        log.onOptionsItemSelected(new RoboMenuItem(R.id.filter));
        Intent toFilter = shadowOf(log).getNextStartedActivity();
        assertEquals("app_om_list", toFilter.getBundleExtra("default_bundle_key").getString("pageType"));
        ChangeOrderSearchFilterActivity filter = Robolectric.buildActivity(ChangeOrderSearchFilterActivity.class, toFilter).setup().get();
        ((TextView) filter.findViewById(R.id.et_number)).setText(" YD1001 ");
        filter.findViewById(R.id.tv_btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(filter.isFinishing());

        StubServer.reset();
        // Delivers the filter's result intent as a RESULT_OK return; this is what makes the log
        // send its filtered request.
        shadowOf(log).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String sent = last().toString();
        assertTrue(sent, sent.contains("order_num") && sent.contains("YD1001"));
        // The filtered request must also carry req_time.
        assertTrue(sent, sent.contains("req_time"));
    }
}
