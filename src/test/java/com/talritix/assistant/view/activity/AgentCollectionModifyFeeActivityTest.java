/*
 * Checks the fee change for a batch of agent-collection tickets. The screen starts with link ids
 * 11 and 12, old fee 5 and a further argument 7, and its fee field must start at 5. After 8 is
 * typed and confirmed, the first request must carry the ids as a JSON array with old and new fee.
 * The screen must then set RESULT_OK with fee 8 for the screen that started it.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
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

import java.util.ArrayList;
import java.util.Arrays;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AgentCollectionModifyFeeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void changedTicketFeeGoesToTheServerAndBackToTheConfirmScreen() {
        // IO work runs on the calling thread, so the request and the result set after it are both
        // done once the click and idle return.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AgentCollectionModifyFeeActivity.start(caller, new ArrayList<>(Arrays.asList("11", "12")), "5", 7);
        AgentCollectionModifyFeeActivity activity = Robolectric.buildActivity(AgentCollectionModifyFeeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView fee = activity.findViewById(R.id.et_fee);
        assertEquals("5", fee.getText().toString());

        fee.setText("8");
        activity.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();

        StubServer.Call call = StubServer.requests().get(0);
        // The ids are sent as a JSON array of strings in the order passed to start.
        assertEquals("[\"11\",\"12\"]", call.params.get("od_link_ids"));
        assertEquals("5", call.params.get("old_fee"));
        assertEquals("8", call.params.get("new_fee"));
        // The result is read from the shadow, which records what the screen handed back for its
        // caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("8", result.getStringExtra("fee"));
    }
}
