/*
 * Runs on the DecodeThread looper and decodes one frame per decode message. CameraManager builds a
 * rotated, cropped luminance source, ZXing's MultiFormatReader decodes it with the hints
 * DecodeThread prepared, and the outcome goes back to the view's handler as decode_succeeded or
 * decode_failed. A quit message stops the looper, and the running flag keeps messages still queued
 * from being processed.
 */
package com.talritix.library.scan.capture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.talritix.library.R;
import com.talritix.library.scan.CaptureView;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 在解码线程上解一帧预览，把结果发回界面的 CaptureHandler。
 */
final class DecodeHandler extends Handler {

    /**
     * Bundle keys that CaptureHandler reads for the thumbnail JPEG and its scale factor.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";
    static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final CaptureView view;
    private final MultiFormatReader multiFormatReader;
    /**
     * Cleared on quit and checked before every message, since messages can still be queued behind
     * the quit.
     */
    private boolean running = true;

    DecodeHandler(CaptureView view, Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        if (message == null || !running) {
            return;
        }
        if (message.what == R.id.library_scan_decode) {
            // arg1 and arg2 are the unrotated frame width and height set by
            // CameraManager.requestPreviewFrame.
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.library_scan_quit) {
            running = false;
            // Quits this thread's own looper, which ends DecodeThread.run.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = view.getCameraManager().buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // A ReaderException only means no barcode was found in this frame, which leads to
                // a decode_failed reply.
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // continue
            } finally {
                // reset clears the reader's per-decode state so the next frame starts fresh,
                // whether or not this one succeeded.
                multiFormatReader.reset();
            }
        }

        // With no handler no reply is sent, so no further frame is requested either.
        Handler handler = view.getHandler();
        if (rawResult != null) {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.library_scan_decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                bundleThumbnail(source, bundle);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else if (handler != null) {
            Message.obtain(handler, R.id.library_scan_decode_failed).sendToTarget();
        }
    }

    /**
     * Renders the crop as a small ARGB image, compresses it to JPEG at quality 50 to keep the
     * message small, and stores the width ratio: a 300-pixel-wide thumbnail of a 600-pixel-wide
     * crop gives 0.5.
     */
    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray(BARCODE_BITMAP, out.toByteArray());
        bundle.putFloat(BARCODE_SCALED_FACTOR, (float) width / source.getWidth());
    }
}
