/*
 * A background thread that builds a hint map, then inside run prepares a Looper, creates its
 * DecodeHandler and loops until that handler quits it. getHandler blocks on a latch until run has
 * created the handler, so start must be called before anyone asks for the handler.
 */
package com.talritix.library.scan.capture;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.talritix.library.scan.CaptureView;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码用的后台线程，其 Looper 上跑 DecodeHandler。
 */
final class DecodeThread extends Thread {

    private final CaptureView view;
    private final Map<DecodeHintType, Object> hints;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureView view, Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> baseHints,
                 String characterSet, ResultPointCallback resultPointCallback) {
        this.view = view;
        // Copies baseHints into a new EnumMap so the later puts do not change the caller's map.
        hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // A null or empty format list means every barcode format is tried.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.allOf(BarcodeFormat.class);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Lets the reader report candidate points, which CaptureHandler forwards to the
        // viewfinder.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    Handler getHandler() {
        try {
            // The latch also makes the handler written in run visible to the calling thread; if
            // the wait is interrupted, null may be returned.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue?
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(view, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
