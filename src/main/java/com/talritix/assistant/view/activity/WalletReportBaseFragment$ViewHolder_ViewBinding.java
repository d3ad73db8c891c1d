package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.CircularProgressView;

public class WalletReportBaseFragment$ViewHolder_ViewBinding implements Unbinder {
	private WalletReportBaseFragment.ViewHolder target;
	
	@UiThread
	public WalletReportBaseFragment$ViewHolder_ViewBinding(WalletReportBaseFragment.ViewHolder target,
	                                                       View source) {
		this.target = target;
		
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircularProgressView
				.class);
		target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
		target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "", TextView.class);
		target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout
				.class);
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
		target.lineMargin = Utils.findRequiredView(source, R.id.line_margin, "field 'lineMargin'");
	}
	
	@Override
	@CallSuper
	public void unbind() {
		WalletReportBaseFragment.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.progressBar = null;
		target.tvAmount = null;
		target.tvCount = null;
		target.tvPercent = null;
		target.tvFee = null;
		target.llContainer = null;
		target.line = null;
		target.lineMargin = null;
	}
}
