/*
 * Binds the fourteen view fields of WaybillViewForSettle from its inflated layout, checking the id
 * and type of each, and unbind nulls all of them. The constructor must run after the layout is in
 * place, since each lookup searches under source.
 */
package com.talritix.assistant.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.GridLayoutRecyclerView;

public class WaybillViewForSettle_ViewBinding implements Unbinder {
	private WaybillViewForSettle target;

	@UiThread
	public WaybillViewForSettle_ViewBinding(WaybillViewForSettle target) {
		// Uses the view itself as the root for the search, which works because the layout is
		// inflated into this view.
		this(target, target);
	}

	@UiThread
	public WaybillViewForSettle_ViewBinding(WaybillViewForSettle target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing or has the wrong view type, so a layout without
		// one of these views fails here rather than later when the field is used.
		target.mWaybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'mWaybill'", TextView.class);
		target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
		target.mFromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'mFromCity'", TextView.class);
		target.mToCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'mToCity'", TextView.class);
		target.mConsignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'mConsignor'", TextView.class);
		target.mConsignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'mConsignee'", TextView.class);
		target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
		target.mTvAllUnsettle = Utils.findRequiredViewAsType(source, R.id.tv_all_unsettle, "field 'mTvAllUnsettle'", TextView.class);
		target.mTvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'mTvSettle'", TextView.class);
		target.mIvToggle = Utils.findRequiredViewAsType(source, R.id.iv_toggle, "field 'mIvToggle'", ImageView.class);
		target.mRvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'mRvCost'", GridLayoutRecyclerView.class);
		target.mWaybillContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'mWaybillContent'", LinearLayout.class);
		target.mRlCost = Utils.findRequiredViewAsType(source, R.id.rl_cost, "field 'mRlCost'", RelativeLayout.class);
		target.mLlRv = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'mLlRv'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WaybillViewForSettle target = this.target;
		// Clearing target first makes a second unbind throw rather than run twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWaybill = null;
		target.mTime = null;
		target.mFromCity = null;
		target.mToCity = null;
		target.mConsignor = null;
		target.mConsignee = null;
		target.mCheckbox = null;
		target.mTvAllUnsettle = null;
		target.mTvSettle = null;
		target.mIvToggle = null;
		target.mRvCost = null;
		target.mWaybillContent = null;
		target.mRlCost = null;
		target.mLlRv = null;
	}
}
