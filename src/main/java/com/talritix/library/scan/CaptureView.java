/*
 * Callbacks the scanning activity exposes to its capture machinery: result delivery, preview
 * restart, and access to the viewfinder, handler and camera manager.
 */
package com.talritix.library.scan;

import android.graphics.Bitmap;
import android.os.Handler;

import com.talritix.library.scan.camera.CameraManager;
import com.talritix.library.scan.view.ViewfinderView;
import com.google.zxing.Result;

public interface CaptureView {

    void restartPreviewAfterDelay(long delayMS);

    void onDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    ViewfinderView getViewfinderView();

    Handler getHandler();

    CameraManager getCameraManager();

    void drawViewfinder();
}
