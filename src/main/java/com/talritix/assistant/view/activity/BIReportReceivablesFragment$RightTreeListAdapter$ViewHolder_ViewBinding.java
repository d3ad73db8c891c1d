package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class BIReportReceivablesFragment$RightTreeListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private BIReportReceivablesFragment.RightTreeListAdapter.ViewHolder target;

	@UiThread
	public BIReportReceivablesFragment$RightTreeListAdapter$ViewHolder_ViewBinding(BIReportReceivablesFragment.RightTreeListAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
		target.tvNoPayCrash = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_crash, "field 'tvNoPayCrash'", TextView.class);
		target.tvNoPayArrival = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_arrival, "field 'tvNoPayArrival'", TextView.class);
		target.tvNoPayMonth = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_month, "field 'tvNoPayMonth'", TextView.class);
		target.tvNoPayCredit = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_credit, "field 'tvNoPayCredit'", TextView.class);
		target.tvNoPayPayment = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_payment, "field 'tvNoPayPayment'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BIReportReceivablesFragment.RightTreeListAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvRoute = null;
		target.tvTotal = null;
		target.tvNoPayCrash = null;
		target.tvNoPayArrival = null;
		target.tvNoPayMonth = null;
		target.tvNoPayCredit = null;
		target.tvNoPayPayment = null;
	}
}
