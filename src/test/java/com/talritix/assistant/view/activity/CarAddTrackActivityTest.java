/*
 * Drives CarAddTrackActivity under Robolectric against a local StubServer, whose URL is put in the
 * app.server.url system property once for the class. openForUpdate opens the form in update mode
 * from a fragment on a throwaway host activity, then builds the form from the intent that launch
 * recorded. One test edits the text, clicks the visibility box and confirms. It then checks that
 * the last request carries op_type update, both ids, the new text and is_visible "0", and that the
 * form finishes with RESULT_OK. The other test checks that 101 characters are refused with a toast
 * and send no request.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarAddTrackActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // StubServer.start returns the stub's base URL; it is set before any activity is built in
        // this class.
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        // Tests may install an immediate IO scheduler; resetting the hooks after each test keeps
        // that scheduler from carrying into the next one.
        RxJavaHooks.reset();
    }

    private static CarAddTrackActivity openForUpdate() {
        // startForUpdate takes a Fragment, so a plain Activity is set up only to host one.
        // commitNow attaches the fragment synchronously, so it is already added when the launch
        // call uses it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getFragmentManager().beginTransaction().add(fragment, "track").commitNow();
        ArrayList<String> status = new ArrayList<>(Arrays.asList("正常", "延误"));
        // The text "已到郑州" passed here is what the form must show in et_content, as the first
        // assertion of the update test checks.
        CarAddTrackActivity.startForUpdate(fragment, "t5", "bl3", "2026-01-02 08:00:00", "已到郑州",
                status, "延误", true, true, 7);
        // Robolectric does not launch the started activity; getNextStartedActivity returns the
        // recorded intent, and the form is built from it so it gets the same extras.
        return Robolectric.buildActivity(CarAddTrackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editedBatchTraceIsSavedAsUpdate() {
        // With an immediate IO scheduler the save request runs on the click itself, so the stub
        // has the call once the main looper is idled.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        CarAddTrackActivity activity = openForUpdate();
        assertEquals("已到郑州", ((TextView) activity.findViewById(R.id.et_content)).getText().toString());

        ((TextView) activity.findViewById(R.id.et_content)).setText("已到西安");
        // One click toggles the box; the assertions below expect is_visible "0" after it.
        activity.findViewById(R.id.cb_invisible).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        // Only the last recorded call is checked, because opening the form may itself send
        // requests first.
        StubServer.Call call = calls.get(calls.size() - 1);
        assertEquals("update", call.params.get("op_type"));
        assertEquals("t5", call.params.get("trace_id"));
        assertEquals("bl3", call.params.get("b_link_id"));
        String sent = call.toString();
        assertTrue(sent, sent.contains("已到西安") && sent.contains("延误"));
        // Spaces are stripped, so the match holds whether the JSON reads "is_visible": "0" or
        // "is_visible":"0".
        assertTrue(sent, sent.replace(" ", "").contains("\"is_visible\":\"0\""));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void traceTextOver100CharsIsRefused() {
        StubServer.reset();
        CarAddTrackActivity activity = openForUpdate();
        StringBuilder text = new StringBuilder();
        // 101 characters, one more than the limit of 100 that the expected toast states.
        for (int i = 0; i < 101; i++) {
            text.append('字');
        }
        ((TextView) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.tv_confirm).performClick();

        assertEquals("描述信息不能超过100字", ShadowToast.getTextOfLatestToast());
        // No request since the reset: the length check stops the save before anything is sent.
        assertEquals(0, StubServer.requests().size());
    }
}
