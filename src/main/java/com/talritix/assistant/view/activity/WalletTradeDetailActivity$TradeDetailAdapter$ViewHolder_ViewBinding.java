package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WalletTradeDetailActivity$TradeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
	private WalletTradeDetailActivity.TradeDetailAdapter.ViewHolder target;
	
	@UiThread
	public WalletTradeDetailActivity$TradeDetailAdapter$ViewHolder_ViewBinding(WalletTradeDetailActivity.TradeDetailAdapter.ViewHolder target,
	                                                                           View source) {
		this.target = target;
		
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		WalletTradeDetailActivity.TradeDetailAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.tvTitle = null;
		target.tvContent = null;
	}
}
