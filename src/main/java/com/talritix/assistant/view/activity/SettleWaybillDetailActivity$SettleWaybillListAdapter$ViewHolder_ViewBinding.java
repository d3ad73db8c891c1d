/*
 * Binds the five views of one waybill row to the fields of its ViewHolder, and releases them
 * again. The constructor looks up each id inside the row view it is given. unbind nulls the same
 * five fields and clears the stored holder, so only the first call succeeds.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SettleWaybillDetailActivity$SettleWaybillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings were already released.
   */
  private SettleWaybillDetailActivity.SettleWaybillListAdapter.ViewHolder target;

  @UiThread
  public SettleWaybillDetailActivity$SettleWaybillListAdapter$ViewHolder_ViewBinding(SettleWaybillDetailActivity.SettleWaybillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The top line is a plain View and needs no cast, unlike the three TextViews and the
    // LinearLayout below.
    target.mLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mTvWaybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'mTvWaybill'", TextView.class);
    target.mTvCostIn = Utils.findRequiredViewAsType(source, R.id.tv_cost_in, "field 'mTvCostIn'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleWaybillDetailActivity.SettleWaybillListAdapter.ViewHolder target = this.target;
    // Repeated unbinding is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference in the order the constructor set them.
    target.mLineTop = null;
    target.mTvWaybill = null;
    target.mTvCostIn = null;
    target.mTvInfo = null;
    target.mLlContainer = null;
  }
}
