/*
 * Builds MultiSignActivity straight from the intent the unsigned-waybill list sends, holding
 * MMOrderForFilter orders made from JSON. It checks either the request for the sign info of every
 * order or the refusal of an empty list.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import com.talritix.manager.model.entity.MMOrderForFilter;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MultiSignActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    // The intent the unsigned-waybill list builds for its "签收" button.
    private static Intent signIntent(ArrayList<MMOrderForFilter> orders) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiSignActivity.class);
        intent.putExtra("order_list", orders);
        return intent;
    }

    private static MMOrderForFilter order(String id, String number) throws Exception {
        MMOrderForFilter order = new MMOrderForFilter();
        // The id and number are pasted unescaped into the JSON text, so they must hold no quote or
        // backslash.
        order.fromJson(new JSONObject("{\"order_id\":\"" + id + "\",\"order_number\":\"" + number + "\"}"));
        return order;
    }

    @Test
    public void signingSeveralWaybillsLoadsTheSignInfoOfAllOfThem() throws Exception {
        StubServer.reset();
        ArrayList<MMOrderForFilter> orders = new ArrayList<>();
        orders.add(order("o1", "W001"));
        orders.add(order("o2", "W002"));
        MultiSignActivity screen = Robolectric.buildActivity(MultiSignActivity.class, signIntent(orders)).setup().get();

        awaitAnswer(screen, "/Order/getTheOrder");
        StubServer.Call load = lastCall("/Order/getTheOrder");
        // The ids are sent indexed in list order, o1 at 0 and o2 at 1, and is_batch 1 marks the
        // request as covering several orders.
        assertEquals("o1", load.params.get("order_id[0]"));
        assertEquals("o2", load.params.get("order_id[1]"));
        assertEquals("1", load.params.get("is_batch"));
    }

    @Test
    public void anEmptySelectionClosesTheScreen() throws Exception {
        StubServer.reset();
        MultiSignActivity screen = Robolectric
                .buildActivity(MultiSignActivity.class, signIntent(new ArrayList<MMOrderForFilter>())).setup().get();

        // An empty list finishes the screen during setup and shows this toast.
        assertTrue(screen.isFinishing());
        assertEquals("运单列表不能为空", ShadowToast.getTextOfLatestToast());
    }
}
