/*
 * Tests handing in an employee's unsubmitted cash. The test grants the "employee_ac_op" permission
 * on the shared PermissionManager user and opens the list through EmployeeACActivity.launchList.
 * It checks that the list request carried the manager id, then submits and checks the total
 * request's parameters, the success toast and that the screen closes. last(action) picks the
 * newest request whose path ends with the given action.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talritix.assistant.R;
import com.talritix.assistant.util.PermissionManager;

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
public class EmployeeACActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
        // The permission set belongs to a process-wide singleton, so it is emptied after each test
        // to keep a grant from reaching the next one.
        PermissionManager.getInstance().getUserInfo().permission.clear();
    }

    /**
     * Scans from the newest request backwards and returns the first one whose path ends with
     * action. When none matches it fails, listing every call.
     */
    private static StubServer.Call last(String action) {
        List<StubServer.Call> calls = StubServer.requests();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.endsWith(action)) {
                return calls.get(i);
            }
        }
        throw new AssertionError("no " + action + " in " + calls);
    }

    @Test
    public void unsubmittedCashOfAnEmployeeIsHandedIn() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // The grant is made before the screen is built and the submit is clicked.
        PermissionManager.getInstance().getUserInfo().permission.add("employee_ac_op");
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are a list mode, a company id, a manager id and a date range; the submit
        // request is expected to echo c1, m1 and the start date.
        EmployeeACActivity.launchList(caller, "undo", "c1", "m1", "2026-01-01", "2026-01-31");
        EmployeeACActivity activity = Robolectric.buildActivity(EmployeeACActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // A loose check: the manager id appears somewhere in the newest list request.
        assertTrue(last("employeeACListApp").toString().contains("m1"));

        // Idling after the click lets the response be handled, which shows the toast and finishes
        // the activity.
        activity.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();

        StubServer.Call submit = last("employeeAccountTotal");
        assertEquals("c1", submit.params.get("company_id"));
        assertEquals("m1", submit.params.get("mgr_id"));
        assertEquals("2026-01-01", submit.params.get("start_time"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
