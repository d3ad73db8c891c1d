/*
 * A SwipeRefreshLayout subclass whose only addition is a scroll-check callback type that receives
 * the layout typed as NestRefreshLayout; setOnChildScrollUpCallback wraps such a callback in the
 * support library's own interface.
 */
package com.talritix.library.app.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新布局，支持嵌套滚动；可由回调决定内容是否还能上滑（能上滑时不触发下拉）
 */
public class NestRefreshLayout extends SwipeRefreshLayout {

    /**
     * 判断内容是否还能向上滚动
     */
    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(@NonNull NestRefreshLayout parent, @Nullable View child);
    }

    public NestRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public NestRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null removes any callback, so SwipeRefreshLayout falls back to its own check of the
     * target view. The wrapper hands the callback this layout instead of the parent argument it
     * receives, so callers get the subclass type without casting.
     */
    public void setOnChildScrollUpCallback(@Nullable final OnChildScrollUpCallback callback) {
        if (callback == null) {
            super.setOnChildScrollUpCallback(null);
            return;
        }
        super.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return callback.canChildScrollUp(NestRefreshLayout.this, child);
            }
        });
    }
}
