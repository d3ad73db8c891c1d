package com.talritix.library.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talritix.manager.hebeikuaiyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanScreen screen = Robolectric.buildActivity(ScanScreen.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewfinder_view).getVisibility());

        screen.onDecode(new Result("YD20261218001", null, null, BarcodeFormat.CODE_128), null, 1f);

        assertEquals("YD20261218001", screen.scanned);
        assertEquals(View.GONE, screen.findViewById(R.id.viewfinder_view).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_view).getVisibility());

        screen.restartPreviewAfterDelay(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewfinder_view).getVisibility());
    }
}
