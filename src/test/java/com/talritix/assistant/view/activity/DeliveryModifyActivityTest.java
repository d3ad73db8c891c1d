/*
 * Tests the confirm page of DeliveryModifyActivity, which puts picked waybills onto a new delivery
 * batch. Opening it sends an onLoading request of type add. Filling in the vehicle and driver
 * fields and confirming sends an onComplete request carrying the order link id and those values.
 * The second test passes a partial-success response straight to onCompleteSuccess, with YD1
 * refused and od2 accepted. It then checks that pressing the positive button of the resulting
 * dialog resends od2 without od1.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryModifyActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * Searches from the newest call to the oldest, so the latest request for an action wins when
     * it was sent more than once. When nothing matches it throws AssertionError listing every
     * recorded call, which fails the test and shows what was sent.
     */
    private static StubServer.Call last(String action) {
        List<StubServer.Call> calls = StubServer.requests();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.endsWith(action)) {
                return calls.get(i);
            }
        }
        throw new AssertionError("no " + action + " in " + calls);
    }

    @Test
    public void pickedOrdersAreLoadedOntoANewDeliveryBatch() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        WaybillInfo order = new WaybillInfo();
        order.orderLinkId = "od9";
        order.orderNum = "YD9";
        ArrayList<WaybillInfo> orders = new ArrayList<>();
        orders.add(order);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A single order, od9, opened on PAGE_CONFIRM; the id must reach the onComplete request
        // checked below.
        DeliveryModifyActivity.startConfirm(caller, orders, DeliveryModifyActivity.PAGE_CONFIRM, 0);
        DeliveryModifyActivity activity = Robolectric.buildActivity(DeliveryModifyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The onLoading request is sent while the page opens, before anything is typed.
        assertEquals("add", last("onLoading").params.get("type"));

        ((TextView) activity.findViewById(R.id.actv_car_number)).setText("京A12345");
        ((TextView) activity.findViewById(R.id.actv_name)).setText("王师傅");
        ((TextView) activity.findViewById(R.id.actv_phone)).setText("13900000009");
        ((TextView) activity.findViewById(R.id.et_money)).setText("50");
        activity.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // The newest onComplete request must contain the order id and the car number, name and
        // phone typed above.
        String sent = last("onComplete").toString();
        assertTrue(sent, sent.contains("od9") && sent.contains("京A12345") && sent.contains("王师傅")
                && sent.contains("13900000009"));
    }

    @Test
    public void ordersThatFailToLoadAreDroppedWhenTheRestIsResent() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        ArrayList<WaybillInfo> orders = new ArrayList<>();
        // Two orders, od1/YD1 and od2/YD2; the response below names one by its number and the
        // other by its link id.
        for (String id : new String[]{"1", "2"}) {
            WaybillInfo order = new WaybillInfo();
            order.orderLinkId = "od" + id;
            order.orderNum = "YD" + id;
            orders.add(order);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DeliveryModifyActivity.startConfirm(caller, orders, DeliveryModifyActivity.PAGE_CONFIRM, 0);
        DeliveryModifyActivity activity = Robolectric.buildActivity(DeliveryModifyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) activity.findViewById(R.id.actv_car_number)).setText("京B54321");
        // Only the car number is filled in before confirming.
        activity.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // the server loads od2 but refuses YD1
        MMResponse partly = new MMResponse();
        // failed_detail refuses order number YD1 with a message, and success_id accepts link id
        // od2.
        partly.setData("{\"failed_detail\":[{\"number\":\"YD1\",\"msg\":\"已装车\"}],\"success_id\":[\"od2\"]}");
        // Calling the success callback directly makes the partial outcome independent of what the
        // stub answered.
        activity.onCompleteSuccess(partly);
        ShadowLooper.idleMainLooper();
        // Reset after the partial response and before the dialog, so last("onComplete") below can
        // only find the resend.
        StubServer.reset();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The positive button of the newest dialog triggers sending the remaining orders again.
        dialog.findViewById(R.id.tv_btn_positive).performClick();
        ShadowLooper.idleMainLooper();

        String resent = last("onComplete").toString();
        // The resend must hold od2 and leave out od1, the order the server refused as YD1.
        assertTrue(resent, resent.contains("od2") && !resent.contains("od1"));
    }
}
