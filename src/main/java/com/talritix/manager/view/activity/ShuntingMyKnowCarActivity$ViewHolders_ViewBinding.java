/*
 * Binds the child views of one driver-list row to the fields of a
 * ShuntingMyKnowCarActivity.ViewHolders instance, and releases them again. The constructor looks
 * up each required view by id in the row and stores it in the holder. unbind() nulls those same
 * fields and forgets the holder, so the class must be constructed before unbind() is called, and
 * unbind() works only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.component.PersonVerifyView;

public class ShuntingMyKnowCarActivity$ViewHolders_ViewBinding implements Unbinder {
    /**
     * The holder being bound. The constructor sets it and the first unbind() nulls it, which is
     * how a repeated unbind() is detected.
     */
    private ShuntingMyKnowCarActivity.ViewHolders target;

    @UiThread
    public ShuntingMyKnowCarActivity$ViewHolders_ViewBinding(ShuntingMyKnowCarActivity.ViewHolders holders, View view) {
        this.target = holders;
        // Each typed lookup throws an exception naming the field if the id is absent from the row
        // or the view is not of the given class, so a mismatched layout fails at bind time rather
        // than later.
        holders.cb = Utils.findRequiredViewAsType(view, R.id.cb, "field 'cb'", CheckBox.class);
        holders.driverHead = Utils.findRequiredViewAsType(view, R.id.driver_head, "field 'driverHead'", TextView.class);
        holders.driverName = Utils.findRequiredViewAsType(view, R.id.driver_name, "field 'driverName'", TextView.class);
        holders.vip = Utils.findRequiredViewAsType(view, R.id.vip, "field 'vip'", PersonVerifyView.class);
        holders.driverInfo = Utils.findRequiredViewAsType(view, R.id.driver_info, "field 'driverInfo'", TextView.class);
        // The three split views are plain View fields, so no class check is applied to them.
        holders.vSplit0 = Utils.findRequiredView(view, R.id.split0, "field 'vSplit0'");
        holders.vSplit1 = Utils.findRequiredView(view, R.id.split1, "field 'vSplit1'");
        holders.vSplit2 = Utils.findRequiredView(view, R.id.split2, "field 'vSplit2'");
        holders.driverCount = Utils.findRequiredViewAsType(view, R.id.driver_count, "field 'driverCount'", TextView.class);
        holders.tvSharePoint = Utils.findRequiredViewAsType(view, R.id.tv_share_point, "field 'tvSharePoint'", TextView.class);
        holders.tvStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShuntingMyKnowCarActivity.ViewHolders holders = this.target;
        if (holders != null) {
            this.target = null;
            // Clears the same fields the constructor set, so the holder keeps no references to the
            // row's views.
            holders.cb = null;
            holders.driverHead = null;
            holders.driverName = null;
            holders.vip = null;
            holders.driverInfo = null;
            holders.vSplit0 = null;
            holders.vSplit1 = null;
            holders.vSplit2 = null;
            holders.driverCount = null;
            holders.tvSharePoint = null;
            holders.tvStatus = null;
            return;
        }
        // Reached only when target is already null, that is, on any unbind() after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
