/*
 * Tests the audit screen for abnormal case 42. open starts it through AbnormalAuditActivity.start
 * with a caller activity, tap re-arms Butterknife's debounce and idles the main looper, and
 * requests are read back from StubServer. Rejecting with an opinion must send an opAbnormal audit
 * call and finish the screen. Submitting with no opinion must show a toast and send nothing.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AbnormalAuditActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        // Resetting after each test keeps the immediate IO scheduler set by one test from carrying
        // into the next.
        RxJavaHooks.reset();
    }

    /** Taps like a user. Butterknife's debounce is re-armed by a main-looper post that an earlier test may have left unrun. */
    private static void tap(android.view.View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is static, so it is set with a null target.
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static AbnormalAuditActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AbnormalAuditActivity.start(caller, "42");
        return Robolectric.buildActivity(AbnormalAuditActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void rejectingAnAbnormalCaseSendsTheAuditAndCloses() throws Exception {
        // IO work runs on the calling thread, so the request has been recorded by the time tap
        // returns.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // Reset before open, so request 0 must be the audit; any request the screen made while
        // opening would come first and fail the test.
        StubServer.reset();
        AbnormalAuditActivity activity = open();

        ((TextView) activity.findViewById(R.id.et_op_desc)).setText("照片不清楚");
        tap(activity.findViewById(R.id.deny));

        StubServer.Call call = StubServer.requests().get(0);
        assertTrue(call.path.endsWith("/opAbnormal"));
        assertEquals("42", call.params.get("abnormal_id"));
        assertEquals("audit", call.params.get("op_type"));
        // A deny sends audit_state 0, and the typed opinion travels inside the same audit_info
        // JSON.
        assertTrue(call.params.get("audit_info"), call.params.get("audit_info").contains("\"audit_state\":0"));
        assertTrue(call.params.get("audit_info"), call.params.get("audit_info").contains("照片不清楚"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAuditNeedsAnOpinion() throws Exception {
        // No immediate scheduler is set because validation stops the submit before any request,
        // which the size check then confirms.
        StubServer.reset();
        AbnormalAuditActivity activity = open();

        tap(activity.findViewById(R.id.submit));

        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.requests().size());
    }
}
