/*
 * Links the monitor activity's three total text views and its list view to views in its window by
 * id, and nulls them on unbind. Each lookup fails if the id is missing or the view is not of the
 * expected type. Because no click handlers are bound, unbind only has fields to clear.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.AutoHeightListView;

public class RedPacketsMonitorActivity_ViewBinding implements Unbinder {
    private RedPacketsMonitorActivity target;

    @UiThread
    public RedPacketsMonitorActivity_ViewBinding(RedPacketsMonitorActivity target) {
        // The search root defaults to the window's decor view, so ids anywhere in the window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketsMonitorActivity_ViewBinding(RedPacketsMonitorActivity target, View source) {
        this.target = target;

        target.tvTotalFreight = Utils.findRequiredViewAsType(source, R.id.total_freight, "field 'tvTotalFreight'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'tvTotalNum'", TextView.class);
        target.tvTotalRedPackets = Utils.findRequiredViewAsType(source, R.id.total_red_packets, "field 'tvTotalRedPackets'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lvList'", AutoHeightListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketsMonitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a second unbind throws at the check above.
        this.target = null;

        target.tvTotalFreight = null;
        target.tvTotalNum = null;
        target.tvTotalRedPackets = null;
        target.lvList = null;
    }
}
