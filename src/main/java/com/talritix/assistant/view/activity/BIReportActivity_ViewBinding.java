/*
 * Connects BIReportActivity's annotated view fields to views found by id under a source view, by
 * default the window's decor view. Clicks on the more frame are routed to clickMore through a
 * debouncing listener. Missing or mistyped required views make the Utils lookups throw at bind
 * time. unbind nulls every field and detaches the listener, and it may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class BIReportActivity_ViewBinding implements Unbinder {
    private com.talritix.assistant.view.activity.BIReportActivity target;

    private View moreFrameView;

    @UiThread
    public BIReportActivity_ViewBinding(com.talritix.assistant.view.activity.BIReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BIReportActivity_ViewBinding(final com.talritix.assistant.view.activity.BIReportActivity target, View source) {
        this.target = target;

        View view;
        target.mHeadFrame = Utils.findRequiredViewAsType(source, R.id.head_frame, "field \'mHeadFrame\'", LinearLayout.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field \'mTabs\'", TabLayout.class);
        target.mTailFrame = Utils.findRequiredViewAsType(source, R.id.tail_frame, "field \'mTailFrame\'", LinearLayout.class);
        // The more frame is looked up once and used both for the field and for the click listener.
        // It is also kept in moreFrameView so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.more_frame, "field \'mMoreFrame\' and method \'clickMore\'");
        target.mMoreFrame = Utils.castView(view, R.id.more_frame, "field \'mMoreFrame\'", LinearLayout.class);
        moreFrameView = view;
        // DebouncingOnClickListener ignores taps that arrive before its re-enable runnable has run
        // on the main thread, so a quick double tap calls clickMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field \'mContent\'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.talritix.assistant.view.activity.BIReportActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields of an
        // already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadFrame = null;
        target.mTabs = null;
        target.mTailFrame = null;
        target.mMoreFrame = null;
        target.mContent = null;
        target.mToolbar = null;

        moreFrameView.setOnClickListener(null);
        moreFrameView = null;
    }
}
