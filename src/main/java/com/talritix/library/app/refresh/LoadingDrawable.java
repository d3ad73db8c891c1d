/*
 * A CircularProgressDrawable whose every self-invalidation, which is what each animation frame
 * triggers, also invalidates a host View, so that view is redrawn even when it is not registered
 * as the drawable's callback.
 */
package com.talritix.library.app.refresh;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * 刷新面板加载中页面的转圈动画
 */
public class LoadingDrawable extends CircularProgressDrawable {

    private final View parent;

    /**
     * @param parent 显示动画的 View，动画每帧让它重绘
     */
    public LoadingDrawable(Context context, View parent) {
        super(context);
        this.parent = parent;
    }

    /**
     * Passes the colors straight to setColorSchemeColors, and the spinner cycles through them in
     * order.
     */
    public void setColors(int... colors) {
        setColorSchemeColors(colors);
    }

    /**
     * @param size {@link CircularProgressDrawable#LARGE}(0) 或 {@link CircularProgressDrawable#DEFAULT}(1)
     */
    public void setSize(int size) {
        setStyle(size);
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        if (parent != null) {
            parent.invalidate();
        }
    }
}
