package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class WalletTradeDetailActivity_ViewBinding implements Unbinder {
	private WalletTradeDetailActivity target;
	
	@UiThread
	public WalletTradeDetailActivity_ViewBinding(WalletTradeDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public WalletTradeDetailActivity_ViewBinding(WalletTradeDetailActivity target, View source) {
		this.target = target;
		
		target.tvTradeAmount = Utils.findRequiredViewAsType(source, R.id.tv_trade_amount, "field 'tvTradeAmount'", TextView.class);
		target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", AutoHeightListView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		WalletTradeDetailActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.tvTradeAmount = null;
		target.lv = null;
	}
}
