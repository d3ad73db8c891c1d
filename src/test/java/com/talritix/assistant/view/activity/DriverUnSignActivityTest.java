/*
 * Tests how a driver refuses an order. DriverUnSignActivity is launched with a batch and an order,
 * and the test checks that an empty reason sends nothing. It then checks that a reason with spaces
 * around it is sent trimmed, together with the batch and order ids, and that the screen then
 * closes.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.driver.OrderInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DriverUnSignActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void driverRefusesAnOrderWithAReason() {
        // Runs IO work on the calling thread so the refusal request is recorded before the
        // assertions run.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        // Only the ids and the car batch are set; the request checks only b_basic_id and
        // od_link_id.
        BatchInfo batch = new BatchInfo();
        batch.bBasicId = "b9";
        batch.carBatch = "SH001";
        OrderInfo order = new OrderInfo();
        order.odLinkId = "od7";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DriverUnSignActivity.start(caller, batch, order);
        DriverUnSignActivity activity = Robolectric.buildActivity(DriverUnSignActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // With no reason typed, the click must not reach the server, so the count stays 0.
        activity.findViewById(R.id.bt_sign).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, StubServer.requests().size());

        ((TextView) activity.findViewById(R.id.et_remark)).setText(" 收货人拒收 ");
        // The reason typed just above has a space on each side; the description assertion proves
        // it is trimmed before sending.
        activity.findViewById(R.id.bt_sign).performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        // The refusal is the newest request, because the empty attempt sent nothing.
        StubServer.Call call = calls.get(calls.size() - 1);
        assertEquals("b9", call.params.get("b_basic_id"));
        assertEquals("od7", call.params.get("od_link_id"));
        assertEquals("收货人拒收", call.params.get("description"));
        assertTrue(activity.isFinishing());
    }
}
