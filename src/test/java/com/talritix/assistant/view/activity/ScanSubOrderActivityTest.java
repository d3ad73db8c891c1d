/*
 * Exercises the sub-order scan screen. Codes typed into its order field become rows, with
 * duplicates and blanks dropped, and confirming through the dialog submits them once to
 * /coSubHandle. Cancel stashes the scanned rows in the local database, and the next open restores
 * them. A busy camera brings up the camera error dialog, and confirming with nothing scanned sends
 * no request. The database is initialized before each test, and the Rx hooks are reset after it.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.talritix.assistant.BusyCamera;
import com.talritix.assistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScanSubOrderActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /** The launcher opens the local database (AppApplication.installFinish) before any screen runs. */
    @Before
    public void database() {
        // The stash read and written by the screen lives in this database, so it must be open
        // before a screen is built.
        com.activeandroid.ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /** The scanner types into the order field; the screen takes the text 30 ms after the last key. */
    private static void scan(ScanSubOrderActivity activity, String code) {
        ((TextView) activity.findViewById(R.id.actv_order)).setText(code);
        // Idling 50 ms passes the screen's 30 ms wait after the last key, so each code is taken
        // before the next scan overwrites the field.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static int rows(ScanSubOrderActivity activity) {
        // The adapter counts one item beyond the scanned rows, so 1 is subtracted; with no rows
        // this gives 0.
        return ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount() - 1;
    }

    private static void tap(android.view.View view) throws Exception {
        // Sets the debounce flag, a static field, back to true before every click. Without this, a
        // tap right after another, such as the dialog button after confirm, would be ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirmDialog(ScanSubOrderActivity activity) throws Exception {
        // The confirmation dialog is found by its CommonDialog tag, and its positive button is
        // tapped.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("CommonDialog");
        tap(dialog.getDialog().findViewById(R.id.tv_btn_positive));
    }

    @Test
    public void scannedPiecesAreSubmittedOnceEach() throws Exception {
        // The submission runs on the new-thread scheduler, which is made inline so the request is
        // recorded before the assertions.
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        ScanSubOrderActivity activity = Robolectric.buildActivity(ScanSubOrderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The trailing newline is stripped, so the later SUB-001 counts as a duplicate: three
        // codes come in and two rows result.
        scan(activity, "SUB-001\n");
        scan(activity, "SUB-002");
        scan(activity, "SUB-001");
        // A stray blank or tab from the scanner is no piece.
        scan(activity, " \t");
        assertEquals(2, rows(activity));

        tap(activity.findViewById(R.id.tv_confirm_btn));
        confirmDialog(activity);

        List<StubServer.Call> calls = StubServer.requests();
        StubServer.Call last = calls.get(calls.size() - 1);
        assertTrue(last.path.endsWith("/coSubHandle"));
        String req = last.params.get("req");
        assertTrue(req, req.contains("SUB-001") && req.contains("SUB-002"));
        // split with limit -1 keeps trailing empty parts, so the number of pieces minus one counts
        // the SUB-001 occurrences, and it must be exactly one.
        assertEquals(1, req.split("SUB-001", -1).length - 1);
        // A successful submit clears the list.
        assertEquals(0, rows(activity));
    }

    /** Runs the main looper until the screen's background work has come back. */
    private static void await(java.util.function.BooleanSupplier done) throws Exception {
        // Polls for up to 15 seconds of wall time, sleeping 20 ms and running up to one second of
        // looper time each round. On timeout it returns quietly and leaves the failure to the
        // assertions after it.
        for (long end = System.nanoTime() + 15_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    @Test
    public void stashedPiecesComeBackOnTheNextVisit() throws Exception {
        StubServer.reset();
        final ScanSubOrderActivity first = Robolectric.buildActivity(ScanSubOrderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        scan(first, "SUB-101");
        // Cancel stashes the scanned piece under key_sub_order, written in the background.
        tap(first.findViewById(R.id.tv_cancel_btn));
        await(() -> com.talritix.assistant.model.entity.common.DBStashInfo.getLocalData("key_sub_order") != null);

        final ScanSubOrderActivity second = Robolectric.buildActivity(ScanSubOrderActivity.class).setup().get();
        // The second screen restores the stash asynchronously, so the test waits for the row to
        // appear.
        await(() -> rows(second) == 1);

        assertEquals(1, rows(second));
        // The restore is purely local, so no request reaches the stub.
        assertEquals(0, StubServer.requests().size());
    }

    /** Another app holds the camera: opening it throws, and the screen says the camera failed. */
    @Test
    public void aCameraHeldElsewhereShowsTheCameraError() throws Exception {
        // The camera permission is granted so the screen goes straight to opening the camera
        // instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<ScanSubOrderActivity> screen = Robolectric.buildActivity(ScanSubOrderActivity.class).setup();
        ScanSubOrderActivity activity = screen.get();
        shadowOf(activity).clickMenuItem(R.id.menu_open_camera);
        SurfaceView preview = (SurfaceView) activity.findViewById(R.id.preview_view);
        // While busy is true, opening the camera throws; the finally resets it so later tests get
        // a working camera.
        BusyCamera.busy = true;
        try {
            // Fires surfaceCreated on each callback registered on the preview's fake holder, which
            // starts the camera open.
            for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(preview.getHolder());
            }
        } finally {
            BusyCamera.busy = false;
        }
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.library_scan_camera_framework_error), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        // Takes the screen through its full teardown after the dialog is dismissed.
        screen.pause().stop().destroy();
    }

    @Test
    public void nothingIsSentWithoutAScan() throws Exception {
        StubServer.reset();
        ScanSubOrderActivity activity = Robolectric.buildActivity(ScanSubOrderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The baseline is counted after startup, because startup may send its own requests.
        int before = StubServer.requests().size();

        tap(activity.findViewById(R.id.tv_confirm_btn));

        // An unchanged count shows that confirming with no scanned rows sends nothing.
        assertEquals(before, StubServer.requests().size());
    }
}
