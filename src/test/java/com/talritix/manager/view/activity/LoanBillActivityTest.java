/*
 * Checks that LoanBillActivity, started through its static start method with a bill id, asks the
 * stub server for that bill. It also checks that its pay button opens LoanRepayActivity for the
 * same bill. The screen is built from the intent that start() issued on a bare caller activity, so
 * the intent that start() builds is under test too.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class LoanBillActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void loanBillIsLoadedByItsIdAndRepayingGoesToTheRepayScreenForThatBill() throws Exception {
        // This is the class's only test, so the stub server is reset inline rather than in a
        // per-test hook.
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoanBillActivity.start(caller, "b7");
        final LoanBillActivity screen = Robolectric.buildActivity(LoanBillActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The pay button's becoming shown is the sign that the screen has finished loading.
        await(() -> screen.findViewById(R.id.tv_pay).isShown());
        assertEquals("b7", lastCall("/CreditManage/getBill").params.get("billId"));

        screen.findViewById(R.id.tv_pay).performClick();
        Intent repay = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoanRepayActivity.class.getName(), repay.getComponent().getClassName());
        // The bill id travels inside a bundle extra under default_bundle_key, not as a plain
        // string extra on the intent.
        assertEquals("b7", repay.getBundleExtra("default_bundle_key").getString("billId"));
    }
}
