/*
 * Checks that the reimbursement management screen opens with four tabs, the first one 我提报的.
 * Opening it sends exactly one /api/Table/Search/SettleList request, with category Settle and tab
 * app_balance. Both the new-thread and io schedulers are made inline while opening, and the Rx
 * hooks are reset after the test.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReimburseManagementActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * Collects every SettleList call rather than the last one, so the test can assert how many
     * were sent.
     */
    private static List<StubServer.Call> listCalls() {
        List<StubServer.Call> found = new ArrayList<>();
        for (StubServer.Call call : StubServer.requests()) {
            if (call.path.endsWith("/api/Table/Search/SettleList")) {
                found.add(call);
            }
        }
        return found;
    }

    private static ReimburseManagementActivity open() {
        // The list request runs on a new thread and answers on the io scheduler; both run inline here.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReimburseManagementActivity activity = Robolectric.buildActivity(ReimburseManagementActivity.class,
                new Intent(caller, ReimburseManagementActivity.class)).setup().get();
        // Delayed UI tasks run as well, so a first-tab load posted with a delay has finished
        // before open returns.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return activity;
    }

    @Test
    public void opensOnMyReimbursementsAndLoadsThemFromTheServer() {
        StubServer.reset();
        ReimburseManagementActivity activity = open();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tl);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我提报的", tabs.getTabAt(0).getText().toString());
        List<StubServer.Call> calls = listCalls();
        // Exactly one list call means opening loads the selected tab only once, with no second
        // load from tab setup.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).params.get("req").contains("\"category\":\"Settle\""));
        // app_balance is the tab value sent for the first tab.
        assertTrue(calls.get(0).params.get("req").contains("\"tab\":\"app_balance\""));
    }
}
