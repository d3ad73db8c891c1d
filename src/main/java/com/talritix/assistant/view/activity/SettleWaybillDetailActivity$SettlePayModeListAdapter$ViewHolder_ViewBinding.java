/*
 * Binds the six views of one pay-mode row to the fields of its ViewHolder, and releases them
 * again. The constructor looks up each id inside the given row view. unbind nulls the same six
 * fields and clears the stored holder, so it can succeed only once per binding object.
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

public class SettleWaybillDetailActivity$SettlePayModeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that it already
   * ran.
   */
  private SettleWaybillDetailActivity.SettlePayModeListAdapter.ViewHolder target;

  @UiThread
  public SettleWaybillDetailActivity$SettlePayModeListAdapter$ViewHolder_ViewBinding(SettleWaybillDetailActivity.SettlePayModeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only to describe a lookup that fails, such as a missing id or
    // a view of another type.
    target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // The two line views are plain Views, so no type is requested for them.
    target.mViewMarginlefLine = Utils.findRequiredView(source, R.id.view_marginlef_line, "field 'mViewMarginlefLine'");
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleWaybillDetailActivity.SettlePayModeListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from holding on to the row's views after release.
    target.mTvPayMode = null;
    target.mTvCost = null;
    target.mTvInfo = null;
    target.mViewMarginlefLine = null;
    target.mViewLine = null;
    target.mLlContainer = null;
  }
}
