/*
 * Opens CarArriveActivity on TAB_THIRD in MODE_SEND_MESSAGE for link bl3, set up and made visible,
 * and checks that a logList request was sent with that b_link_id. Tapping tv_add_track must start
 * CarAddTrackActivity with bLinkId bl3 in the bundle stored under "default_bundle_key". That form
 * is then built from the recorded intent and saved with only a text entered. It must still send an
 * op_type add request for bl3, although the log answer carried no status list.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarTrackInTransitFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void arrivedBatchShowsItsTraceLogAndOffersToAddATrace() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The two trailing constants select the mode and the tab the activity opens on.
        CarArriveActivity.start(caller, "bl3", "bb3", "c3", CarArriveActivity.MODE_SEND_MESSAGE, CarArriveActivity.TAB_THIRD);
        CarArriveActivity activity = Robolectric.buildActivity(CarArriveActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();

        // The loop scans every call and keeps the last one whose path ends in logList; it stays
        // null if there was none.
        StubServer.Call logList = null;
        List<StubServer.Call> calls = StubServer.requests();
        for (StubServer.Call call : calls) {
            if (call.path.endsWith("logList")) {
                logList = call;
            }
        }
        // The message lists every recorded call, showing what was sent if logList is missing.
        assertTrue(calls.toString(), logList != null);
        assertEquals("bl3", logList.params.get("b_link_id"));

        activity.findViewById(R.id.tv_add_track).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarAddTrackActivity.class.getName(), next.getComponent().getClassName());
        // The form's extras are nested in a Bundle under "default_bundle_key", not stored as
        // top-level extras.
        assertEquals("bl3", next.getBundleExtra("default_bundle_key").getString("bLinkId"));

        // the log answer carried no status list: saving the new trace still sends it
        StubServer.reset();
        CarAddTrackActivity form = Robolectric.buildActivity(CarAddTrackActivity.class, next).setup().get();
        ((TextView) form.findViewById(R.id.et_content)).setText("已到郑州");
        form.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        calls = StubServer.requests();
        // The emptiness check comes first, so the get(size - 1) calls below cannot throw on an
        // empty list.
        assertTrue(calls.toString(), !calls.isEmpty());
        assertEquals("add", calls.get(calls.size() - 1).params.get("op_type"));
        assertEquals("bl3", calls.get(calls.size() - 1).params.get("b_link_id"));
    }
}
