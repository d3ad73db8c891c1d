/*
 * Tests the review of an abnormal record. openForReview calls ExceptionNoApprovalActivity.start
 * for record ab7 with false as its last argument, builds the screen from the started intent and
 * idles the looper. With IO work immediate, a review with a comment must send ab7, audit_state 1
 * and the comment, and then finish. Without a comment the screen must toast 填写审核内容, send nothing,
 * and stay open with 通过 still enabled.
 */
package com.talritix.assistant.view.activity.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExceptionNoApprovalActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        // Clears the IO scheduler hook after each test.
        RxJavaHooks.reset();
    }

    private static ExceptionNoApprovalActivity openForReview() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExceptionNoApprovalActivity.start(caller, "ab7", false);
        ExceptionNoApprovalActivity activity = Robolectric.buildActivity(ExceptionNoApprovalActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Lets the screen's start-up work and its detail request run before the screen is
        // returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void reviewerApprovesAnAbnormalWithAComment() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        ExceptionNoApprovalActivity activity = openForReview();
        // Resetting after opening drops the detail call, so the last recorded call is the one the
        // pass tap sends.
        StubServer.reset();

        ((TextView) activity.findViewById(R.id.ev_content)).setText("同意赔付");
        activity.findViewById(R.id.tv_pass).performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        // Spaces are stripped so the checks hold however the call prints; audit_state=1 and
        // "audit_state":1 cover both a form field and a JSON body.
        String sent = calls.get(calls.size() - 1).toString().replace(" ", "");
        assertTrue(sent, sent.contains("ab7"));
        assertTrue(sent, sent.contains("\"audit_state\":1") || sent.contains("audit_state=1"));
        assertTrue(sent, sent.contains("同意赔付"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewWithoutCommentIsNotSent() {
        // The start's own detail call goes before the reset, not after it on a busy machine.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        ExceptionNoApprovalActivity activity = openForReview();
        StubServer.reset();

        activity.findViewById(R.id.tv_pass).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("填写审核内容", ShadowToast.getTextOfLatestToast());
        // No calls after the reset means the refused review sent no request at all.
        assertEquals(0, StubServer.requests().size());
        assertFalse(activity.isFinishing());
        // The refused tap leaves 通过 to be tapped again once a comment is written.
        assertTrue(activity.findViewById(R.id.tv_pass).isEnabled());
    }
}
