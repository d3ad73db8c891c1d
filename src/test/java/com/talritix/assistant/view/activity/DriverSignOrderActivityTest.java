/*
 * Tests the driver's sign-off screen for one order of a batch, launched through
 * DriverSignOrderActivity.start from a bare caller activity. The helpers batch() and order() build
 * fixed entities, open() builds the screen from the intent the caller recorded, and last() returns
 * the newest request the stub server saw. One test signs the order and checks every posted
 * parameter and that the screen closes. Another reads the amount and the visibility of the receipt
 * row for two receipt values. The third checks that a sign without a signer sends nothing and
 * leaves the screen open.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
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
public class DriverSignOrderActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * The id "b9" and type "5" set here are expected back as the b_basic_id and type parameters of
     * the sign request.
     */
    private static BatchInfo batch() {
        BatchInfo batch = new BatchInfo();
        batch.bBasicId = "b9";
        batch.type = "5";
        batch.carBatch = "SH001";
        return batch;
    }

    /**
     * Only receiptN varies between calls. "2" shows the receipt row and "0" hides it, as the
     * second test checks. The collection of 100 and the arrival pay of 20.5 add up to the 120.5
     * shown.
     */
    private static OrderInfo order(String receiptN) {
        OrderInfo order = new OrderInfo();
        order.odLinkId = "od7";
        order.receiptN = receiptN;
        order.coDelivery = "100";
        order.payArrival = "20.5";
        return order;
    }

    /**
     * Uses the caller's plain started intent, not one started for a result, so the screen is built
     * exactly as start launches it.
     */
    private static DriverSignOrderActivity open(OrderInfo order) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DriverSignOrderActivity.start(caller, batch(), order);
        return Robolectric.buildActivity(DriverSignOrderActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * Relies on at least one recorded request. With none, calls.size() - 1 is -1 and get throws.
     */
    private static StubServer.Call last() {
        List<StubServer.Call> calls = StubServer.requests();
        return calls.get(calls.size() - 1);
    }

    @Test
    public void driverSignsAnOrderWithoutPhotos() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        DriverSignOrderActivity activity = open(order("0"));

        ((TextView) activity.findViewById(R.id.et_sign)).setText("张三");
        ((TextView) activity.findViewById(R.id.et_remark)).setText("门卫代收");
        // Clicking tv_msg before signing is what the send_sms value of "1" below depends on.
        activity.findViewById(R.id.tv_msg).performClick();
        ShadowLooper.idleMainLooper();
        // Idling after the click lets the posted response handling run, and that handling finishes
        // the activity.
        activity.findViewById(R.id.bt_sign).performClick();
        ShadowLooper.idleMainLooper();

        StubServer.Call call = last();
        // Each field comes through under its own server key: batch and order ids from the
        // fixtures, signer and remark from the two text fields.
        assertEquals("b9", call.params.get("b_basic_id"));
        assertEquals("od7", call.params.get("od_link_id"));
        assertEquals("5", call.params.get("type"));
        assertEquals("张三", call.params.get("sign_name"));
        assertEquals("门卫代收", call.params.get("sign_remark"));
        assertEquals("1", call.params.get("send_sms"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void amountAddsCollectionAndArrivalPayAndReceiptShowsOnlyWhenDue() {
        // No scheduler hook and no reset here; this test reads only what the screen shows right
        // after it is built.
        DriverSignOrderActivity activity = open(order("2"));
        // 100 + 20.5 shows as "120.5元", with the currency sign appended to the sum.
        assertEquals("120.5元", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_receipt).getVisibility());

        // With receiptN "0" the receipt row is GONE, not just invisible.
        assertEquals(View.GONE, open(order("0")).findViewById(R.id.ll_receipt).getVisibility());

        // Cents add up as money: 10.1 and 20.2 show 30.3, not the double sum 30.299999999999997.
        OrderInfo cents = order("0");
        cents.coDelivery = "10.1";
        cents.payArrival = "20.2";
        assertEquals("30.3元", ((TextView) open(cents).findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void signWithoutSignerStopsBeforeTheServer() {
        // Without a scheduler hook, the zero count below is only meaningful because the click must
        // stop before any request starts.
        StubServer.reset();
        DriverSignOrderActivity activity = open(order("0"));
        // The signer field is left empty, so the sign has to be rejected on the device side.
        activity.findViewById(R.id.bt_sign).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, StubServer.requests().size());
        assertFalse(activity.isFinishing());
    }
}
