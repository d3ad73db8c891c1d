package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class BIReportReceivablesFragment$VolumeAdapter$ViewHolder_ViewBinding implements Unbinder {
	private BIReportReceivablesFragment.VolumeAdapter.ViewHolder target;

	@UiThread
	public BIReportReceivablesFragment$VolumeAdapter$ViewHolder_ViewBinding(BIReportReceivablesFragment.VolumeAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BIReportReceivablesFragment.VolumeAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvContent = null;
	}
}
