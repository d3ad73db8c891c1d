/*
 * Owns the one Camera object: openDriver opens it once and applies preview size, focus mode and
 * display orientation, startPreview and stopPreview toggle the preview, and closeDriver releases
 * it and drops the cached framing rectangles. The framing rectangle is worked out in screen pixels
 * from the display size, then scaled into frame coordinates using the preview size read back after
 * configuration. requestPreviewFrame hands one frame to a Handler, and buildLuminanceSource turns
 * that frame into a cropped luminance source. Most public methods are synchronized because the
 * decode thread reads the rectangles while the UI side opens and closes the camera.
 */
package com.talritix.library.scan.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 打开、预览和关闭摄像头，给出取景框的位置，并把预览帧交给解码线程。
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    /**
     * Bounds for the side of the square framing rectangle, in screen pixels.
     */
    private static final int MIN_FRAME_WIDTH = 240;
    private static final int MAX_FRAME_WIDTH = 1200;

    private final Context context;
    private Camera camera;
    /**
     * True between startPreview and stopPreview; it stops both from running twice and makes
     * requestPreviewFrame ignore a stopped preview.
     */
    private boolean previewing;
    /**
     * Read once and kept for the lifetime of this object, including across close and reopen.
     */
    private Point screenResolution;
    /**
     * Preview size read back from the camera after configure; it supplies the width and height
     * sent with every frame.
     */
    private Point previewSize;
    /**
     * Lazily computed caches: closeDriver clears both, and configure clears the preview-space one.
     */
    private Rect framingRect;
    private Rect framingRectInPreview;
    /**
     * Target of the next one-shot frame; cleared once a frame is sent or the preview stops, so a
     * late frame is not posted.
     */
    private Handler previewHandler;
    private int previewMessage;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Reuses an already open camera, so a second call only rebinds the surface and reapplies the
     * parameters. Camera.open() opens the first back-facing camera and returns null when there is
     * none, which is turned into an IOException here.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        configure(theCamera);
    }

    public void open(SurfaceHolder holder) throws IOException {
        openDriver(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        // stopPreview runs first because it needs the camera object; then the camera is released
        // and the rectangles are dropped so the next open recomputes them.
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void close() {
        closeDriver();
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            // Focus is started right after the preview because autoFocus is only valid while a
            // preview is running.
            autoFocus();
        }
    }

    public synchronized void stopPreview() {
        // Focus and callbacks are cancelled before the preview stops, and previewHandler is
        // cleared so an already armed one-shot callback posts nothing.
        if (camera != null && previewing) {
            camera.cancelAutoFocus();
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        // The flash mode is written back only when the device lists it; with no torch support the
        // call does nothing.
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * 下一帧预览数据以 message 发给 handler：arg1、arg2 为宽高，obj 为数据。
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Each call arms a single callback, so continuous decoding needs a new call after every
        // frame, which CaptureHandler makes on each decode failure.
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Handler target = previewHandler;
                    // arg1 and arg2 carry the unrotated frame width and height from previewSize;
                    // obj is the raw frame byte array.
                    if (target != null && previewSize != null) {
                        target.obtainMessage(previewMessage, previewSize.x, previewSize.y, data).sendToTarget();
                        previewHandler = null;
                    }
                }
            });
        }
    }

    /**
     * 屏幕上取景框的位置。
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = getScreenResolution();
            if (screen == null) {
                return null;
            }
            // Example: a 1080x1920 screen gives 1080*5/8 = 675, inside 240..1200, so left =
            // (1080-675)/2 = 202, top = (1920-675)/2 = 622 and the rectangle is (202, 622, 877,
            // 1297).
            int size = Math.min(screen.x, screen.y) * 5 / 8;
            size = Math.max(MIN_FRAME_WIDTH, Math.min(MAX_FRAME_WIDTH, size));
            int left = (screen.x - size) / 2;
            int top = (screen.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * 取景框在（已按屏幕方向转过的）预览帧里的位置。
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = getFramingRect();
            Point screen = getScreenResolution();
            if (rect == null || previewSize == null || screen == null) {
                return null;
            }
            boolean portrait = isPortrait();
            // In portrait buildLuminanceSource rotates the frame, so width and height swap before
            // scaling. Example: preview 1920x1080 on a 1080x1920 portrait screen gives a 1080x1920
            // frame, so left 202 maps to 202*1080/1080 = 202 and top 622 to 622*1920/1920 = 622.
            int frameWidth = portrait ? previewSize.y : previewSize.x;
            int frameHeight = portrait ? previewSize.x : previewSize.y;
            Rect result = new Rect(rect);
            // Multiplying before dividing keeps the integer scaling exact up to the final
            // truncation.
            result.left = result.left * frameWidth / screen.x;
            result.right = result.right * frameWidth / screen.x;
            result.top = result.top * frameHeight / screen.y;
            result.bottom = result.bottom * frameHeight / screen.y;
            framingRectInPreview = result;
        }
        return framingRectInPreview;
    }

    /**
     * 竖屏时先把预览帧转 90 度，再截取取景框部分。
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // When rotating, only the first width*height bytes, the Y plane of the preview frame, are
        // copied, which is all a luminance source reads.
        if (isPortrait()) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Rotates clockwise: source pixel (x, y) lands at row x, column height-1-y of
                    // an image whose rows are the old height long. With width 4 and height 2,
                    // pixel (0,0) goes to index 1 and pixel (3,1) to index 6.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            // The rotated image is height wide and width tall, so the two values swap.
            int tmp = width;
            width = height;
            height = tmp;
        }
        Rect rect = getFramingRectInPreview();
        // Without a framing rectangle the whole frame is decoded.
        if (rect == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        // Clamps the crop origin to the frame and trims the size so left+w and top+h stay within
        // width and height.
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int w = Math.min(rect.width(), width - left);
        int h = Math.min(rect.height(), height - top);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }

    /**
     * Only the AUTO and MACRO modes need an explicit autoFocus call; in the continuous mode
     * configure prefers, nothing happens. Driver errors are logged instead of thrown, so the
     * preview keeps running.
     */
    private void autoFocus() {
        try {
            String mode = camera.getParameters().getFocusMode();
            if (Camera.Parameters.FOCUS_MODE_AUTO.equals(mode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(mode)) {
                camera.autoFocus(null);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected exception while focusing", e);
        }
    }

    private boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Returns null without caching when no WindowManager is available, so a later call tries
     * again.
     */
    private Point getScreenResolution() {
        if (screenResolution == null) {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (manager == null) {
                return null;
            }
            Point point = new Point();
            manager.getDefaultDisplay().getSize(point);
            screenResolution = point;
        }
        return screenResolution;
    }

    /**
     * Picks the supported preview size whose width is closest to the screen's long side, keeping
     * the first on a tie: a 1080x1920 screen with widths 1280, 1920 and 2560 gets 1920. Focus
     * prefers continuous picture, then auto, and otherwise keeps the camera default.
     */
    private void configure(Camera theCamera) {
        Camera.Parameters parameters = theCamera.getParameters();
        Point screen = getScreenResolution();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && screen != null) {
            int longSide = Math.max(screen.x, screen.y);
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width - longSide) < Math.abs(best.width - longSide)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        theCamera.setParameters(parameters);
        // This turns only the on-screen preview; frame data stays in sensor orientation, which is
        // why buildLuminanceSource rotates it again.
        if (isPortrait()) {
            theCamera.setDisplayOrientation(90);
        }
        // Reads back the size the driver accepted, because it can differ from the requested one,
        // and drops the preview-space rectangle built from the old size.
        Camera.Size actual = theCamera.getParameters().getPreviewSize();
        previewSize = new Point(actual.width, actual.height);
        framingRectInPreview = null;
    }
}
