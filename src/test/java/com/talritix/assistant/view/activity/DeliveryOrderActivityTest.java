/*
 * Drives the delivery-order screen under Robolectric from its launch to the confirm button, with a
 * stub server in place of the real one. The caller is a bare activity. The intent that
 * DeliveryOrderActivity.start sends for a result is taken from the caller's shadow and used to
 * build the real screen. The test checks that the order-list request reached the server and that
 * confirming with nothing selected only shows a toast. It then feeds a one-row page straight into
 * onOrdersLoaded, selects that row and confirms. The stub server is started once per class, and
 * the RxJava hooks are reset after each test.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.DeliveryBatchFilterBundle;

import assistant.common.internet.MMResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Puts the stub server's address under the "app.server.url" property once for the class,
        // before any activity is built.
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        // Removes the immediate IO scheduler the test installs, so it cannot leak into later tests
        // in the same JVM.
        RxJavaHooks.reset();
    }

    /**
     * Searches the view tree depth-first, children in index order, and returns the first
     * RecyclerView found, or null when there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void checkedOrderGoesOnToDeliveryLoading() {
        // Makes work scheduled on the Rx IO scheduler run on the calling thread, so server calls
        // finish before the assertions below.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // Clears the recorded requests so that only this test's calls are checked.
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DeliveryOrderActivity.start(caller, 1005);
        // Robolectric records the start instead of performing it, so the screen is built by hand
        // from the intent that start sent for a result.
        DeliveryOrderActivity activity = Robolectric.buildActivity(DeliveryOrderActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        // Runs the tasks posted to the main thread so the first load completes.
        ShadowLooper.idleMainLooper();
        List<StubServer.Call> calls = StubServer.requests();
        // The whole request list is the failure message, so a miss shows what was actually sent.
        assertTrue(calls.toString(), calls.toString().contains("delivery_order_mobile"));

        // Confirming before any order is picked must stop at the toast checked next.
        activity.findViewById(R.id.tv_delivery_confirm).performClick();
        assertEquals("请选择送货运单", ShadowToast.getTextOfLatestToast());

        // one page of orders waiting for delivery, as the server answers it
        MMResponse page = new MMResponse();
        // The page's only order has od_link_id "od5", which the last assertion expects to find in
        // the bundle.
        page.setData("{\"data\":[{\"order_num\":\"YD5\",\"od_link_id\":\"od5\",\"cee_name\":\"李四\"}],\"total_info\":{\"count\":1}}");
        // Hands the page to the callback directly rather than through the stub server.
        activity.onOrdersLoaded(page);
        RecyclerView list = findList(activity.getWindow().getDecorView());
        // A fixed 1080x1920 measure and layout makes the list bind its first row; without layout,
        // findViewHolderForAdapterPosition(0) has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clicking the bound row selects that order for delivery.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        activity.findViewById(R.id.tv_delivery_confirm).performClick();
        // This time confirm starts DeliveryModifyActivity with a plain start, which carries the
        // page mode and a serialized bundle of the selected orders.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeliveryModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DeliveryModifyActivity.PAGE_CONFIRM, next.getIntExtra("page", 0));
        DeliveryBatchFilterBundle bundle = (DeliveryBatchFilterBundle) next.getSerializableExtra("bundle");
        assertEquals("od5", bundle.orders.get(0).orderLinkId);
    }
}
