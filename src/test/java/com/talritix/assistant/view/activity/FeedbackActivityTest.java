/*
 * Tests the feedback screen, opened through FeedbackActivity.start from a bare caller activity. A
 * submit carrying content with spaces around it and a phone number reaches the /feedback path with
 * the content trimmed, and the screen closes. Content longer than the limit is cut to 200
 * characters, and the counter shows the limit reached. A submit with no phone sends nothing and
 * leaves the screen open.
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    private static FeedbackActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackActivity.start(caller);
        // Builds the screen from the intent the caller recorded, since Robolectric only records
        // started activities.
        return Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void feedbackWithPhoneReachesTheServerAndCloses() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        FeedbackActivity activity = open();

        ((TextView) activity.findViewById(R.id.tv_content)).setText("  打印太慢  ");
        ((TextView) activity.findViewById(R.id.et_telephone)).setText("13800000002");
        // Calls the menu handler directly with a RoboMenuItem carrying the submit id, instead of
        // tapping an inflated menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_submit));
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        StubServer.Call last = calls.get(calls.size() - 1);
        assertTrue(last.path.endsWith("/feedback"));
        // The content was typed with two spaces on each side; the value sent has them trimmed.
        assertEquals("打印太慢", last.params.get("feedback"));
        assertEquals("13800000002", last.params.get("telephone"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overlongTextIsCutTo200() {
        // No scheduler hook here, because this test only reads the text fields.
        FeedbackActivity activity = open();
        StringBuilder text = new StringBuilder();
        // 250 characters, 50 over the 200 limit.
        for (int i = 0; i < 250; i++) {
            text.append('字');
        }
        ((TextView) activity.findViewById(R.id.tv_content)).setText(text);

        assertEquals(200, ((TextView) activity.findViewById(R.id.tv_content)).getText().length());
        // The counter reads "count/limit", so the cut text shows "200/200".
        assertEquals("200/200", ((TextView) activity.findViewById(R.id.tv_text_count)).getText().toString());
    }

    @Test
    public void missingPhoneStopsBeforeTheServer() {
        StubServer.reset();
        FeedbackActivity activity = open();

        ((TextView) activity.findViewById(R.id.tv_content)).setText("打印太慢");
        // Only content is filled, with no phone, so the submit must stop before any request and
        // the screen stays open.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_submit));

        assertEquals(0, StubServer.requests().size());
        assertTrue(!activity.isFinishing());
    }
}
