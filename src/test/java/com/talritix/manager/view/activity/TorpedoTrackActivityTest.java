/*
 * Opens the torpedo screen the way its startWithReceiver helper does, by taking the intent it
 * starts from a bare caller activity. The test checks the receiver name shown and the orderId of
 * the publishPage call. It also checks that sending without a waybill ends with a toast, before
 * any publish call and without finishing the screen.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class TorpedoTrackActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void aTorpedoToAKnownReceiverAsksForTheOrderPageAndIsNotSentWithoutAWaybill() throws Exception {
        StubServer.reset();
        // Turns ButterKnife's static click switch back on, since tv_send is clicked below and the
        // click would be dropped while the switch is off.
        TradeCirclePublishTest.allowButterKnifeClicks();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startWithReceiver only launches an intent from the caller; the caller's shadow hands
        // that intent over, and the screen is built from it.
        TorpedoTrackActivity.startWithReceiver(caller, "o5", "王五", "13800000000");
        final TorpedoTrackActivity screen = Robolectric
                .buildActivity(TorpedoTrackActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("王五", ((TextView) screen.findViewById(R.id.tv_responsible)).getText().toString());
        awaitAnswer(screen, "/Torpedo/publishPage");
        assertEquals("o5", lastCall("/Torpedo/publishPage").params.get("orderId"));

        // The stand-in knows no waybill number for the order, so sending stops at the order check.
        ((EditText) screen.findViewById(R.id.tv_content)).setText("请尽快提货");
        screen.findViewById(R.id.tv_send).performClick();
        // The toast is read right after the click, with no wait in between.
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Torpedo/publish"));
        assertFalse(screen.isFinishing());
        // Runs what the test left posted on the main looper, such as ButterKnife's re-enabling
        // runnable, so none of it stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
