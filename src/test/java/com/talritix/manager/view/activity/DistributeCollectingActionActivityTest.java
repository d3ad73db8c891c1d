/*
 * Drives the delivery-settlement screen under Robolectric with two selected orders, checks the
 * totals it shows, and then checks the settle request recorded by the stub server after a receiver
 * is entered and confirmed. The stub server starts once for the class, and its address goes into a
 * system property before any screen is built. The test resets the server first, builds the orders
 * through the entity's own JSON parsing, and passes them to the screen inside a Bundle on the
 * launching Intent.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.talritix.manager.model.entity.MMOrderForDelivery;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class DistributeCollectingActionActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Sets app.server.url to the address StubServer.start() returns, once for the whole class
        // and before any activity is built.
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * Fills the entity through fromJson, with every amount given as a string under the JSON keys
     * the entity reads, so parsing is exercised too.
     */
    private static MMOrderForDelivery order(String id, String coDelivery, String advance, String fee, String pay) throws Exception {
        MMOrderForDelivery o = new MMOrderForDelivery();
        o.fromJson(new JSONObject().put("order_id", id).put("co_delivery", coDelivery).put("co_delivery_advance", advance)
                .put("co_delivery_fee", fee).put("pay_co_delivery", pay));
        return o;
    }

    @Test
    public void settlingSelectedOrdersShowsTotalsAndSendsReceiverWithEachOrder() throws Exception {
        // The server is shared by every test in the class, so it is reset at the start of this
        // one.
        StubServer.reset();
        ArrayList<MMOrderForDelivery> selected = new ArrayList<>();
        selected.add(order("A1", "100", "20", "5", "10"));
        selected.add(order("A2", "50", "0", "0", "0"));
        // This plain activity only gives a Context for building the Intent that opens the screen
        // under test.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(caller, DistributeCollectingActionActivity.class);
        Bundle bundle = new Bundle();
        // The orders go in as a Serializable ArrayList under "mmOrderForDeliveryArrayList", inside
        // a Bundle stored as the "data" extra.
        bundle.putSerializable("mmOrderForDeliveryArrayList", selected);
        intent.putExtra("data", bundle);
        final DistributeCollectingActionActivity screen = Robolectric.buildActivity(DistributeCollectingActionActivity.class, intent).setup().get();

        assertEquals("2", ((TextView) screen.findViewById(R.id.quantity_of_order_tv)).getText().toString());
        // The expected figures fit these sums: 100 + 50 = 150 collected, advances -(20 + 0) = -20,
        // and total 150 - 20 - 5 - 10 = 115.
        assertEquals("150.0", ((TextView) screen.findViewById(R.id.freight_collection_tv)).getText().toString());
        assertEquals("-20.0", ((TextView) screen.findViewById(R.id.pay_advance_for_fee_tv)).getText().toString());
        assertEquals("115.0", ((TextView) screen.findViewById(R.id.total_money_tv)).getText().toString());

        ((EditText) screen.findViewById(R.id.receiver_et)).setText("李四");
        screen.findViewById(R.id.positive_btn).performClick();
        // The recorded request is read only after the screen starts finishing.
        await(() -> screen.isFinishing());

        Map<String, String> sent = lastCall("/Delivery/coDeliverySettle").params;
        assertEquals("李四", sent.get("attach_info[receive_object]"));
        assertEquals("150.0", sent.get("attach_info[delivery]"));
        // For A1 the expected figure fits 100 - 20 - 5 - 10 = 65. Add A2's 50 and the result is
        // the screen's 115 total.
        assertEquals("65.0", sent.get("order_id_list[0][delivery_todo]"));
        assertEquals("A2", sent.get("order_id_list[1][order_id]"));
        assertEquals("0", sent.get("attach_info[is_attach_img]"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
