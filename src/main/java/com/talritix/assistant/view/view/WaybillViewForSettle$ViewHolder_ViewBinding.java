/*
 * Binds the three views of one cost grid cell into the fields of WaybillViewForSettle.ViewHolder,
 * and unbind clears them again. Each lookup checks both the id and the view type.
 */
package com.talritix.assistant.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WaybillViewForSettle$ViewHolder_ViewBinding implements Unbinder {
	private WaybillViewForSettle.ViewHolder target;

	@UiThread
	public WaybillViewForSettle$ViewHolder_ViewBinding(WaybillViewForSettle.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted field name is used in that error message.
		target.mIvTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'mIvTick'", ImageView.class);
		target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
		target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WaybillViewForSettle.ViewHolder target = this.target;
		// A second unbind finds target already null and throws, so each binding can be cleared
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvTick = null;
		target.mTvCost = null;
		target.mLlContainer = null;
	}
}
