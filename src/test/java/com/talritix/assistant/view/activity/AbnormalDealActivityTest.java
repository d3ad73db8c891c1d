/*
 * Checks that the deal screen for abnormal case 42 refuses a compensation until a responsible
 * party is chosen. An amount of 200 and a note are typed, submit is clicked as a user would click
 * it, and the test expects a toast and a submit button that is still enabled. StubServer is
 * started once so the screen has a server url, though no request is checked.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AbnormalDealActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void aCompensationNeedsTheResponsibleParty() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AbnormalDealActivity.start(caller, "42");
        AbnormalDealActivity activity = Robolectric.buildActivity(AbnormalDealActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        ((TextView) activity.findViewById(R.id.et_compensate)).setText("200");
        ((TextView) activity.findViewById(R.id.et_op_desc)).setText("赔付客户");
        // a user's tap; butterknife's debounce is re-armed by a main-looper post an earlier test may have left unrun
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(R.id.submit).performClick();
        // Idling runs what the click posted, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals("请选择责任方", ShadowToast.getTextOfLatestToast());
        // The button must stay enabled after the refusal so the user can pick a party and submit
        // again.
        assertEquals(true, activity.findViewById(R.id.submit).isEnabled());
    }
}
