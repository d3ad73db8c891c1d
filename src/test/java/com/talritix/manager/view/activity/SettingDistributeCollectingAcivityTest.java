/*
 * Robolectric test of the delivery settings screen. It waits for the screen's first read from
 * StubServer, types a payout-day count and saves, then checks the JSON the save sent. It then
 * builds a second copy of the screen and checks that it reads the saved value back. StubServer is
 * reset only at the start of the test, so the saved value is still on it when the second screen
 * loads.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class SettingDistributeCollectingAcivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // StubServer.start() returns the base URL, which the app reads from the app.server.url
        // system property; it is set once per class, before any screen is built.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void payoutDaysAreReadThenSavedAsTheDeliverySetting() throws Exception {
        StubServer.reset();
        final SettingDistributeCollectingAcivity screen = Robolectric.buildActivity(SettingDistributeCollectingAcivity.class).setup().get();
        // Waiting for the first getDeliverySetting answer stops that load from landing after the
        // typed value and writing over it.
        awaitAnswer(screen, "/Delivery/getDeliverySetting");

        ((EditText) screen.findViewById(R.id.et_delivery_pay_days)).setText("7");
        screen.findViewById(R.id.tv_save).performClick();
        // The test reads the save call only after the screen is finishing, so the call has already
        // been sent.
        await(() -> screen.isFinishing());

        // The days travel inside one JSON string parameter, delivery_setting, so the value is
        // parsed back out of that string, and it is kept as the string "7", not a number.
        String sent = lastCall("/Delivery/setDeliverySetting").params.get("delivery_setting");
        assertEquals("7", new JSONObject(sent).getString("delivery_pay_days"));

        // Opened again, the screen reads the days saved.
        final SettingDistributeCollectingAcivity again = Robolectric.buildActivity(SettingDistributeCollectingAcivity.class).setup().get();
        // The second screen loads on its own schedule, so the field is polled until it shows 7
        // before the assert.
        await(() -> "7".equals(((EditText) again.findViewById(R.id.et_delivery_pay_days)).getText().toString()));
        assertEquals("7", ((EditText) again.findViewById(R.id.et_delivery_pay_days)).getText().toString());
    }
}
