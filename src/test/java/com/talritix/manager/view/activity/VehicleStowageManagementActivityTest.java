/*
 * Follows a new loading from the vehicle stowage list. The add button starts
 * VehicleStowageActivity with type 36, that form starts the vehicle chooser for a result, and a
 * vehicle is handed back as the chooser's result. The test then checks the vehicle number and
 * order count shown, the getCarBatch call, and that the cargo list was asked for twice. cargoLoads
 * counts every recorded call whose path ends in /Driver/cargo since the reset.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class VehicleStowageManagementActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    private static int cargoLoads() {
        int n = 0;
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith("/Driver/cargo")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aNewLoadingTakesTheChosenVehicleAndAsksForANewBatch() throws Exception {
        VehicleStowageManagementActivity management = Robolectric.buildActivity(VehicleStowageManagementActivity.class).setup().get();
        management.findViewById(R.id.add_stowage).performClick();
        // Idles the main looper before reading the started intent, so whatever the click posted
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent form = shadowOf(management).getNextStartedActivity();
        assertEquals(VehicleStowageActivity.class.getName(), form.getComponent().getClassName());
        // The new loading is marked by type 36 in the bundle_key extras.
        assertEquals(36, form.getBundleExtra("bundle_key").getInt("type"));

        final VehicleStowageActivity stowage = Robolectric.buildActivity(VehicleStowageActivity.class, form).setup().get();
        assertEquals("选择车辆", ((TextView) stowage.findViewById(R.id.batch_title)).getText().toString());

        // Runs pending main-looper work before batch_fragment is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        stowage.findViewById(R.id.batch_fragment).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(stowage).getNextStartedActivityForResult();
        assertEquals(VehicleListChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());

        // A vehicle with no trip on record comes back from the chooser.
        Bundle vehicle = new Bundle();
        vehicle.putString("carNum", "冀A12345");
        vehicle.putString("carId", "7");
        vehicle.putString("carRecordId", "");
        vehicle.putString("number", "2");
        // The result goes to the form with the chooser's own intent and RESULT_OK, as a real
        // return from the chooser would.
        shadowOf(stowage).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("bundle_key", vehicle));

        assertEquals("冀A12345", ((TextView) stowage.findViewById(R.id.batch)).getText().toString());
        // The count 2 from the result is shown with the 单 suffix.
        assertEquals("2单", ((TextView) stowage.findViewById(R.id.sum)).getText().toString());
        awaitAnswer(stowage, "/Driver/getCarBatch");
        // Both cargo loads must have been recorded before the calls are read.
        await(() -> cargoLoads() == 2);
        // With carRecordId empty in the result, the batch call carries car_record_id 0.
        assertEquals("0", lastCall("/Driver/getCarBatch").params.get("car_record_id"));
        assertEquals("cargo", lastCall("/Driver/cargo").params.get("type"));
    }
}
