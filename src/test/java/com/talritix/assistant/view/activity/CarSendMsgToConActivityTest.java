/*
 * Opens CarSendMsgToConActivity for a batch and checks its waybill-list request. It then hands the
 * activity a page of two waybills directly through onOrdersLoaded rather than through a stub
 * response. After the list is laid out, select-all must count one waybill, "1单". Pressing the send
 * button must then issue a sendCertainType request whose BUS_DELIVER_ARRIVE_RECEIVE holds only
 * waybill 11, along with b_link_id bl7, and must finish the activity.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarSendMsgToConActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * Builds a waybill whose order number and consignee name come from linkId; for example "11"
     * gives orderNum "YD11" and ceeName "收货人11".
     */
    private static WaybillInfo waybill(String linkId, String mobile, String mode) {
        WaybillInfo info = new WaybillInfo();
        info.orderLinkId = linkId;
        info.orderNum = "YD" + linkId;
        info.ceeName = "收货人" + linkId;
        info.ceeMobile = mobile;
        info.deliveryMode = mode;
        return info;
    }

    /**
     * Depth-first walk of the view tree that returns the first RecyclerView it meets, or null if
     * there is none.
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
    public void selectedConsigneesOfABatchAreTexted() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The batch "tb7" must appear in the list request and the link "bl7" in the send request.
        CarSendMsgToConActivity.start(caller, 2, "tb7", "bl7");
        CarSendMsgToConActivity activity = Robolectric.buildActivity(CarSendMsgToConActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Idling runs the list request made during setup, so the stub has recorded it before the
        // check below.
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        String listCall = calls.get(calls.size() - 1).toString();
        // The last call's text must mention orderList, tr_down_msg_list and the batch tb7.
        assertTrue(listCall, listCall.contains("orderList") && listCall.contains("tr_down_msg_list") && listCall.contains("tb7"));

        // the server's page of waybills for the batch, as the list presenter hands it over
        WaybillListInfo page = new WaybillListInfo();
        page.totalInfo = new WaybillListInfo.TotalInfoBean();
        page.totalInfo.count = 2;
        page.data = new ArrayList<>();
        page.data.add(waybill("11", "13800000001", "2_delivery"));
        // This waybill has an empty mobile. Select-all is expected to leave it out, which gives
        // the count of 1 and the single id "11".
        page.data.add(waybill("12", "", "2_delivery"));
        // Delivering the page straight to the callback makes the list contents independent of the
        // stub's answer.
        activity.onOrdersLoaded(page);
        RecyclerView list = findList(activity.getWindow().getDecorView());
        // The list is measured and laid out at 1080×1920 so its rows are created before the clicks
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        activity.findViewById(R.id.cb_select_all).performClick();
        assertEquals("1单", ((android.widget.TextView) activity.findViewById(R.id.count)).getText().toString());

        // Reset so that get(0) below is the send request and nothing recorded earlier.
        StubServer.reset();
        activity.findViewById(R.id.botton).performClick();
        ShadowLooper.idleMainLooper();

        StubServer.Call sent = StubServer.requests().get(0);
        assertTrue(sent.path, sent.path.endsWith("sendCertainType"));
        // Spaces are removed, so the JSON array compares as exactly ["11"] whatever its spacing.
        assertEquals("[\"11\"]", sent.params.get("BUS_DELIVER_ARRIVE_RECEIVE").replace(" ", ""));
        assertEquals("bl7", sent.params.get("b_link_id"));
        assertTrue(activity.isFinishing());
    }
}
