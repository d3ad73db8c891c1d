/*
 * Binds the six view fields of a route-list row holder to the views with matching ids inside one
 * inflated row, and clears them again on unbind. The constructor fills every field before the
 * adapter reads any of them, and unbind nulls the same six fields.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class RedPacketsInputLineActivity$ListLineAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RedPacketsInputLineActivity.ListLineAdapter.ViewHolder target;

    @UiThread
    public RedPacketsInputLineActivity$ListLineAdapter$ViewHolder_ViewBinding(RedPacketsInputLineActivity.ListLineAdapter.ViewHolder target, View source) {
        // The target is kept so that unbind can later null the same fields it filled here.
        this.target = target;

        // The required-view helpers fail at once if the row layout lacks the id or the view has
        // another type, so a layout change shows up when the row is first bound.
        target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'tvStartCity'", TextView.class);
        target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.end_city, "field 'tvEndCity'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'tvDelete'", TextView.class);
        // The line and split views are plain View fields, so only their presence is checked and no
        // cast is made.
        target.vLine = Utils.findRequiredView(source, R.id.line, "field 'vLine'");
        target.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
        target.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketsInputLineActivity.ListLineAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind on the same
        // binding throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartCity = null;
        target.tvEndCity = null;
        target.tvDelete = null;
        target.vLine = null;
        target.vSplit0 = null;
        target.vSplit2 = null;
    }
}
