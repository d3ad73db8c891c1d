/*
 * Two Robolectric tests drive CaptureActivity through a subclass that only keeps the decoded text.
 * The first grants the camera, hands onDecode a finished result, and checks that the text arrives,
 * that the viewfinder hides, and that the result view shows; restartPreviewAfterDelay(0) then
 * brings the viewfinder back. The second leaves the camera ungranted and answers the screen's own
 * permission request with a denial. It then checks the dialog's message and that its positive
 * button starts the app-details settings screen.
 */
package com.talritix.library.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talritix.manager.hebeikuaiyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** A scan screen as the waybill scanners build it: it takes the decoded text. */
    public static class ScanScreen extends CaptureActivity {
        String scanned;

        @Override
        protected void handleDecodeResult(String resultString, Result rawResult, Bitmap barcode) {
            scanned = resultString;
        }
    }

    @Test
    public void decodedCodeReachesTheScreenAndShowsTheResultView() {
        // The permission is granted before setup, so the screen opens straight into the
        // viewfinder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanScreen screen = Robolectric.buildActivity(ScanScreen.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewfinder_view).getVisibility());

        // The result has no raw bytes or points, and no barcode bitmap is passed; only the text
        // and format matter here.
        screen.onDecode(new Result("YD20261218001", null, null, BarcodeFormat.CODE_128), null, 1f);

        assertEquals("YD20261218001", screen.scanned);
        assertEquals(View.GONE, screen.findViewById(R.id.viewfinder_view).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_view).getVisibility());

        // With a delay of 0 the viewfinder is back without idling the looper.
        screen.restartPreviewAfterDelay(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewfinder_view).getVisibility());
    }

    @Test
    public void deniedCameraOffersTheAppSettingsPage() {
        ScanScreen screen = Robolectric.buildActivity(ScanScreen.class).setup().get();
        // Setup has already made the camera request; its code and permission list are reused, so
        // the answer matches what the screen asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The dialog is shown as a fragment, so its transaction must run before getLatestDialog
        // can return it.
        screen.getFragmentManager().executePendingTransactions();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请授权调用摄像头的权限!", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        dialog.findViewById(R.id.tv_btn_positive).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
