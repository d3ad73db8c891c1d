/*
 * Wraps a click listener and throttles it per wrapper instance, so sharing one instance across
 * several views throttles them together.
 */
package com.talritix.library.util.listener;

import android.view.View;

/**
 * 防止连续点击：距上次放行的点击不足 500 毫秒的点击被忽略，其余交给被包装的监听。
 */
public class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private final View.OnClickListener listener;
    /**
     * Starts at 0, so the first click always passes. Only accepted clicks update it: if a click is
     * accepted at 1000 ms, one at 1400 is ignored and one at 1501 passes.
     */
    private long lastClickTime = 0;

    public SafeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
