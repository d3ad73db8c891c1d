/*
 * Copies each of its scroll positions onto one linked view through scrollTo.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Description 可与 上下同步滚动的 HorizontalScrollView
 */

public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View linkedView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (linkedView != null){
            // Two views linked to each other do not loop: the echoed scrollTo gets the position
            // this view already has, and View.scrollTo only fires onScrollChanged when the
            // position changes.
            linkedView.scrollTo(l,t);
        }
    }

    /**
     * 设置同步滚动的关联View
     * @param view 绑定的View
     */
    public void setScrollView(View view){
        linkedView = view;
    }
}
