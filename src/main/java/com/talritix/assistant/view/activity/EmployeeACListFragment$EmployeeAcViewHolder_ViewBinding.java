/*
 * Attaches the point name, freight, operator and stamp views of one account list row to the fields
 * of an EmployeeAcViewHolder, and clears those fields again on unbind. A missing id or a wrong
 * view type makes the constructor throw with the quoted field name.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.StampView;

public class EmployeeACListFragment$EmployeeAcViewHolder_ViewBinding implements Unbinder {
    private EmployeeACListFragment.EmployeeAcViewHolder holder;

    @UiThread
    public EmployeeACListFragment$EmployeeAcViewHolder_ViewBinding(EmployeeACListFragment.EmployeeAcViewHolder holder, View source) {
        this.holder = holder;

        holder.tvPointName = Utils.findRequiredViewAsType(source, R.id.point_name, "field 'tvPointName'", TextView.class);
        holder.tvFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'tvFreight'", TextView.class);
        holder.tvOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'tvOperator'", TextView.class);
        holder.svStatus = Utils.findRequiredViewAsType(source, R.id.stamp, "field 'svStatus'", StampView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder reference is cleared before its fields, so a second unbind call throws rather
        // than silently repeating the work.
        EmployeeACListFragment.EmployeeAcViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvPointName = null;
        holder.tvFreight = null;
        holder.tvOperator = null;
        holder.svStatus = null;
    }
}
