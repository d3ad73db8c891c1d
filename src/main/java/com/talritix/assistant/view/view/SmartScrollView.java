/*
 * Each scroll step sorts the position into top, bottom or in between and calls the matching
 * listener method, then restarts a countdown. idleCheck fires onScrollIdle only when no further
 * scroll arrives before the delay ends, and skips it when back at the top. All listener methods
 * have empty defaults, so a listener overrides only what it needs.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Description 可以感应滑动位置的ScrollView：滑到顶部、底部、中间以及停下来时回调
 */
public class SmartScrollView extends ScrollView {

    /**
     * Milliseconds without a scroll change before the view counts as idle.
     */
    private static final int IDLE_DELAY = 100;

    private OnScrollChangedListener scrollListener;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (scrollListener != null && getScrollY() != 0) {
                scrollListener.onScrollIdle();
            }
        }
    };

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        // Top is checked first, so a position that is both top and bottom reports start.
        if (getScrollY() == 0) {
            scrollListener.onScrollStart();
        } else if (getChildCount() > 0
                && getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() >= getChildAt(0).getHeight()) {
            // Bottom is reached when scrollY plus the visible height minus vertical padding covers
            // the child. With height 800, no padding and a child of 2000, a scrollY of 1200 or
            // more reports end.
            scrollListener.onScrollEnd();
        } else {
            scrollListener.onScrollStop();
        }
        // Removing the pending check before posting again makes this a debounce, so idleCheck runs
        // once, 100 ms after the last change.
        removeCallbacks(idleCheck);
        postDelayed(idleCheck, IDLE_DELAY);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    /**
     * onScrollStart: 在顶部；onScrollEnd: 到底部；onScrollStop: 停在中间；onScrollIdle: 滑动停下且不在顶部
     */
    public interface OnScrollChangedListener {
        default void onScrollStart() {
        }

        default void onScrollEnd() {
        }

        default void onScrollStop() {
        }

        default void onScrollIdle() {
        }
    }
}
