/*
 * Binds and releases the views of one upload-failure list row. The constructor looks up thirteen
 * required views in the row layout and stores each one in the matching ViewHolder field; unbind
 * sets all of them back to null.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * Implements ButterKnife's Unbinder for MyBillUploadFailedFragment.ViewHolder, pairing each R id
 * with one holder field.
 */
public class MyBillUploadFailedFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the same holder. It becomes null after the first unbind, which
     * is how a second call is detected.
     */
    private MyBillUploadFailedFragment.ViewHolder holder;

    /**
     * findRequiredViewAsType throws if an id is missing from target or the view is not of the
     * given class; the quoted field name goes into that error. ViewHolder's constructor reaches
     * this through ButterKnife.bind.
     */
    @UiThread
    public MyBillUploadFailedFragment$ViewHolder_ViewBinding(MyBillUploadFailedFragment.ViewHolder holder, View target) {
        this.holder = holder;
        holder.waybill = Utils.findRequiredViewAsType(target, R.id.waybill, "field 'waybill'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(target, R.id.time, "field 'time'", TextView.class);
        holder.fromCity = Utils.findRequiredViewAsType(target, R.id.from_city, "field 'fromCity'", TextView.class);
        holder.toCity = Utils.findRequiredViewAsType(target, R.id.to_city, "field 'toCity'", TextView.class);
        holder.freightInfo = Utils.findRequiredViewAsType(target, R.id.freight_info, "field 'freightInfo'", TextView.class);
        holder.freight = Utils.findRequiredViewAsType(target, R.id.freight, "field 'freight'", TextView.class);
        holder.freightType = Utils.findRequiredViewAsType(target, R.id.freight_type, "field 'freightType'", TextView.class);
        holder.consignor = Utils.findRequiredViewAsType(target, R.id.consignor, "field 'consignor'", TextView.class);
        holder.consignee = Utils.findRequiredViewAsType(target, R.id.consignee, "field 'consignee'", TextView.class);
        holder.info = Utils.findRequiredViewAsType(target, R.id.info, "field 'info'", TextView.class);
        holder.changeNumber = Utils.findRequiredViewAsType(target, R.id.change_number, "field 'changeNumber'", TextView.class);
        holder.numberRepeat = Utils.findRequiredViewAsType(target, R.id.number_repeat, "field 'numberRepeat'", TextView.class);
        holder.waybillContent = Utils.findRequiredViewAsType(target, R.id.waybill_content, "field 'waybillContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBillUploadFailedFragment.ViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind is an error, not a silent no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that neither this binding nor the holder keeps references
        // to the row's views.
        this.holder = null;
        holder.waybill = null;
        holder.time = null;
        holder.fromCity = null;
        holder.toCity = null;
        holder.freightInfo = null;
        holder.freight = null;
        holder.freightType = null;
        holder.consignor = null;
        holder.consignee = null;
        holder.info = null;
        holder.changeNumber = null;
        holder.numberRepeat = null;
        holder.waybillContent = null;
    }
}
