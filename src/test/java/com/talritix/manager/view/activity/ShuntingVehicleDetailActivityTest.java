/*
 * Robolectric test of opening the shunting vehicle detail screen through its static start helper.
 * The intent the helper starts from a bare caller activity is captured and used to build the
 * screen. The screen must show the plate it was given at once, then ask /OrderPush/getCarDetail
 * for the car by the id it was given.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class ShuntingVehicleDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void aDriversCarIsLoadedByItsIdAndShownUnderItsPlate() throws Exception {
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is built from the intent that start records on the caller, read back through
        // getNextStartedActivity.
        ShuntingVehicleDetailActivity.start(caller, "c7", "粤B12345");
        ShuntingVehicleDetailActivity screen = Robolectric
                .buildActivity(ShuntingVehicleDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The plate is checked before the server answers, so it comes from the intent, not from
        // getCarDetail.
        assertEquals("粤B12345", ((TextView) screen.findViewById(R.id.car_num)).getText().toString());

        awaitAnswer(screen, "/OrderPush/getCarDetail");
        // The car id goes out unchanged under the parameter carId.
        assertEquals("c7", lastCall("/OrderPush/getCarDetail").params.get("carId"));
    }
}
