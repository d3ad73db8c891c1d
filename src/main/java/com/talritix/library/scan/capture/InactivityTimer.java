/*
 * Posts a delayed task on the main looper that finishes the activity after five minutes; each
 * onActivity call cancels and reposts it, restarting the countdown. While paused nothing is
 * posted, so onPause and shutdown stop the countdown, and onResume or start begin a fresh five
 * minutes.
 */
package com.talritix.library.scan.capture;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码界面一段时间没有扫到东西就关掉，省电。
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    private boolean paused;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // The countdown starts as soon as the timer is built.
        onActivity();
    }

    public synchronized void onActivity() {
        cancel();
        if (!paused) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onPause() {
        paused = true;
        cancel();
    }

    public synchronized void onResume() {
        paused = false;
        onActivity();
    }

    public void start() {
        onResume();
    }

    public synchronized void cancel() {
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        paused = true;
        cancel();
    }
}
