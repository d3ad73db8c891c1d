/*
 * Binds the tab strip and pager of DriverHistoryTaskActivity from a root view and clears both
 * fields on unbind; a missing view or a view of another type throws during lookup.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DriverHistoryTaskActivity_ViewBinding implements Unbinder {

    private DriverHistoryTaskActivity target;

    @UiThread
    public DriverHistoryTaskActivity_ViewBinding(DriverHistoryTaskActivity target) {
        // Defaults the root to the window's decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverHistoryTaskActivity_ViewBinding(DriverHistoryTaskActivity target, View source) {
        this.target = target;

        target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverHistoryTaskActivity target = this.target;
        // Clearing target first makes a second unbind call throw IllegalStateException rather than
        // run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlTab = null;
        target.mVpView = null;
    }
}
