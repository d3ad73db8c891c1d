/*
 * Checks that the pre-waybill creation screen's history menu action opens the pre-waybill history
 * list, and that the list loads from /api/Table/Search/orderList asking for fetch_mode all and
 * category Order.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PreCreateWaybillActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void historyMenuOpensPreWaybillListLoadedFromTheServer() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PreCreateWaybillActivity activity = Robolectric.buildActivity(PreCreateWaybillActivity.class,
                new Intent(caller, PreCreateWaybillActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        // Calls onOptionsItemSelected directly with a fake action_btn item, so no toolbar or menu
        // inflation is involved.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_btn));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaybillPreHistoryActivity.class.getName(), next.getComponent().getClassName());

        // Clears the requests made by the creation screen's own startup, so the scan below sees
        // only the list screen's calls.
        StubServer.reset();
        Robolectric.buildActivity(WaybillPreHistoryActivity.class, next).setup();
        // Runs delayed UI tasks too, so a list load posted with a delay still happens before the
        // check.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        StubServer.Call last = null;
        // Keeps the last matching call in case the list is requested more than once.
        for (StubServer.Call call : StubServer.requests()) {
            if (call.path.endsWith("/api/Table/Search/orderList")) {
                last = call;
            }
        }
        assertTrue(last != null);
        // req is a JSON string, so the fields are checked as substrings in their exact compact
        // form.
        assertTrue(last.params.get("req").contains("\"fetch_mode\":\"all\""));
        assertTrue(last.params.get("req").contains("\"category\":\"Order\""));
    }
}
