/*
 * Binds the seven view fields of a monitor-list row holder to the views with matching ids in one
 * inflated row, and nulls them on unbind. The three split views are plain View, while the four
 * text fields are checked as TextView. A missing id or a wrong type fails during binding instead
 * of later, when the adapter sets text.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class RedPacketsMonitorActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RedPacketsMonitorActivity.ListAdapter.ViewHolder target;

    @UiThread
    public RedPacketsMonitorActivity$ListAdapter$ViewHolder_ViewBinding(RedPacketsMonitorActivity.ListAdapter.ViewHolder target, View source) {
        // The target is kept so that unbind can clear exactly these fields later.
        this.target = target;

        target.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
        target.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
        target.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'tvFreight'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketsMonitorActivity.ListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so a second unbind throws.
        this.target = null;

        target.vSplit0 = null;
        target.vSplit1 = null;
        target.vSplit2 = null;
        target.tvType = null;
        target.tvDate = null;
        target.tvFreight = null;
        target.tvStatus = null;
    }
}
