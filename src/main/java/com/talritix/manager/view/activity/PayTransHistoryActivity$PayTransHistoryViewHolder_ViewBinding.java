/*
 * Connects the five text views of one pay-history list row to the fields of
 * PayTransHistoryActivity.PayTransHistoryViewHolder, and clears those fields on unbind. The row's
 * view holder creates this binding when it is constructed.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PayTransHistoryActivity$PayTransHistoryViewHolder_ViewBinding implements Unbinder {
    private PayTransHistoryActivity.PayTransHistoryViewHolder holder;

    /**
     * The source is the row's item view. Each id must exist there as a TextView, or the lookup
     * throws before the holder is usable.
     */
    @UiThread
    public PayTransHistoryActivity$PayTransHistoryViewHolder_ViewBinding(PayTransHistoryActivity.PayTransHistoryViewHolder holder, View source) {
        this.holder = holder;

        holder.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.total_pay, "field 'tvTotalPay'", TextView.class);
        holder.tvPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'tvPayTime'", TextView.class);
        holder.tvWaybillNO = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'tvWaybillNO'", TextView.class);
        holder.tvTransCompany = Utils.findRequiredViewAsType(source, R.id.trans_company, "field 'tvTransCompany'", TextView.class);
        holder.tvUnPayInfo = Utils.findRequiredViewAsType(source, R.id.unpay_info, "field 'tvUnPayInfo'", TextView.class);
    }

    /**
     * Like the activity binding, it works only once: the second call finds holder null and throws.
     * There are no listeners to detach here.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayTransHistoryActivity.PayTransHistoryViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tvTotalPay = null;
        holder.tvPayTime = null;
        holder.tvWaybillNO = null;
        holder.tvTransCompany = null;
        holder.tvUnPayInfo = null;
    }
}
