/*
 * Drives the scan loop between CameraManager and a DecodeThread. The constructor starts the decode
 * thread and the preview, then asks for the first frame. DecodeHandler answers each frame with
 * decode_succeeded or decode_failed: failure requests the next frame at once, while success hands
 * the result to the view and holds the loop until a restart_preview message arrives.
 * quitSynchronously ends the loop and waits briefly for the decode thread.
 */
package com.talritix.library.scan.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.talritix.library.R;
import com.talritix.library.scan.CaptureView;
import com.talritix.library.scan.camera.CameraManager;
import com.talritix.library.scan.view.ViewfinderView;

import java.util.Collection;
import java.util.Map;

/**
 * 扫码界面的消息处理：开预览、把帧交给解码线程，解出结果后交给 {@link CaptureView#onDecode}。
 */
public final class CaptureHandler extends Handler {

    /**
     * PREVIEW means a frame is out for decoding, SUCCESS that a result was delivered and no frame
     * is pending, and DONE that quit was called; restartPreviewAndDecode acts only from SUCCESS.
     */
    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureView view;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    public CaptureHandler(final CaptureView view, Collection<BarcodeFormat> decodeFormats,
                          Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.view = view;
        decodeThread = new DecodeThread(view, decodeFormats, baseHints, characterSet, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                ViewfinderView viewfinderView = view.getViewfinderView();
                if (viewfinderView != null) {
                    viewfinderView.addPossibleResultPoint(point);
                }
            }
        });
        decodeThread.start();
        // Starting in SUCCESS is what lets the restartPreviewAndDecode call below request the
        // first frame.
        state = State.SUCCESS;

        this.cameraManager = cameraManager;
        // The preview must be running before requestPreviewFrame, which ignores a stopped preview.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.library_scan_restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.library_scan_decode_succeeded) {
            if (!(message.obj instanceof Result)) {
                // 没有结果时只重新开始解码
                restartPreviewAndDecode();
                return;
            }
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            float scaleFactor = 1.0f;
            if (bundle != null) {
                byte[] compressedBitmap = bundle.getByteArray(DecodeHandler.BARCODE_BITMAP);
                if (compressedBitmap != null) {
                    // The JPEG thumbnail is decoded, then copied into a mutable ARGB_8888 bitmap
                    // the receiver may draw on.
                    barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                    barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
                }
                // The factor relates the thumbnail size to the crop size; 1.0 is used when the
                // bundle lacks it.
                scaleFactor = bundle.getFloat(DecodeHandler.BARCODE_SCALED_FACTOR, 1.0f);
            }
            view.onDecode((Result) message.obj, barcode, scaleFactor);
        } else if (message.what == R.id.library_scan_decode_failed) {
            // 继续解下一帧
            state = State.PREVIEW;
            // The frame goes straight to the decode thread's handler; this handler only hears back
            // the outcome.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.library_scan_decode);
        }
    }

    /**
     * Stops the preview first so no new frame is armed, then asks the decode looper to quit and
     * waits up to 500 ms. Pending result messages are removed last, so none of them is handled
     * after DONE.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.library_scan_quit);
        quit.sendToTarget();
        try {
            // 最多等半秒
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.library_scan_decode_succeeded);
        removeMessages(R.id.library_scan_decode_failed);
    }

    public void quit() {
        quitSynchronously();
    }

    /**
     * Does nothing unless in SUCCESS, so a restart message that arrives while a frame is being
     * decoded cannot arm a second frame.
     */
    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.library_scan_decode);
            view.drawViewfinder();
        }
    }
}
