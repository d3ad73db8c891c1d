/*
 * Tests settling an employee bill through EmployeeACSettleActivity, opened with bill "B1". open()
 * launches the screen from a bare caller and idles so its start-up requests finish before it
 * returns. Each test resets the stub server only after open(), so it counts just the requests made
 * by the confirm click. With the "settle_employee_ac" permission, the click sends the bill and
 * closes the screen. Without it, nothing is sent, a dialog is shown and the screen stays open.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.talritix.assistant.R;
import com.talritix.assistant.util.PermissionManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EmployeeACSettleActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
        // Empties the singleton permission set so that a grant from one test never reaches
        // another.
        PermissionManager.getInstance().getUserInfo().permission.clear();
    }

    private static EmployeeACSettleActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EmployeeACSettleActivity.start(caller, "B1");
        EmployeeACSettleActivity activity = Robolectric.buildActivity(EmployeeACSettleActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Runs posted main-thread work so the screen's start-up calls are done before the test
        // resets the server.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void settlingAnEmployeeBillSendsTheBillAndCloses() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // Granted before open(), so the screen is built while the user holds the permission.
        PermissionManager.getInstance().getUserInfo().permission.add("settle_employee_ac");
        EmployeeACSettleActivity activity = open();
        // Reset after opening, so the newest request below can only come from the confirm click.
        StubServer.reset();

        activity.findViewById(R.id.sure).performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        StubServer.Call call = calls.get(calls.size() - 1);
        // The bill id travels inside the data parameter rather than under a key of its own, so
        // only containment is checked.
        assertTrue(call.toString(), call.params.get("data").contains("B1"));
        assertEquals("0", call.params.get("is_check"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSettlePermissionNothingIsSent() {
        // The start's own pay-info call goes before the reset, not after it on a busy machine.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        EmployeeACSettleActivity activity = open();
        StubServer.reset();

        activity.findViewById(R.id.sure).performClick();
        ShadowLooper.idleMainLooper();

        // No request, a dialog on screen and an open activity together mean the missing permission
        // stopped the settle on the device side.
        assertEquals(0, StubServer.requests().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
