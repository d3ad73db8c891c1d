/*
 * Robolectric test of the screen for rejecting a special-line audit. The screen is opened for a
 * result through its start helper. It refuses to submit while the reason is empty. Given a reason,
 * it posts /LogisticsLine/audit and finishes with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class SpecialLineAuditRefuseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void rejectingAnAuditNeedsAReasonThenSendsStatus20AndReturnsOk() throws Exception {
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches the screen for a result with the given request code, so the caller can
        // read RESULT_OK when it closes.
        SpecialLineAuditRefuseActivity.start(caller, "a9", 1000);
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1000, sent.requestCode);
        final SpecialLineAuditRefuseActivity screen = Robolectric
                .buildActivity(SpecialLineAuditRefuseActivity.class, sent.intent).setup().get();

        screen.findViewById(R.id.tv_commit).performClick();
        // An empty reason is stopped on the device: a toast shows, nothing reaches the server, and
        // the screen stays open.
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/LogisticsLine/audit"));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_refuse_reason)).setText("电话无法接通");
        screen.findViewById(R.id.tv_commit).performClick();
        await(() -> screen.isFinishing());
        StubServer.Call audit = lastCall("/LogisticsLine/audit");
        assertEquals("a9", audit.params.get("id"));
        // A rejection is sent as dealStatus "20", with the typed reason as dealRemark and the id
        // passed to start as id.
        assertEquals("20", audit.params.get("dealStatus"));
        assertEquals("电话无法接通", audit.params.get("dealRemark"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
