/*
 * Binds the fee name, fee value, check image and divider of OnlinePayItemAdapter.ViewHolder to one
 * pay-item row, and nulls them again on unbind. ButterKnife.bind in the holder locates this class
 * by the holder's class name.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class OnlinePayItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlinePayItemAdapter.ViewHolder target;

  @UiThread
  public OnlinePayItemAdapter$ViewHolder_ViewBinding(OnlinePayItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvFeeName = Utils.findRequiredViewAsType(source, R.id.tv_fee_name, "field 'mTvFeeName'", TextView.class);
    target.mTvFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_fee_value, "field 'mTvFeeValue'", TextView.class);
    target.mIvSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'mIvSelectState'", ImageView.class);
    // The divider is kept as a plain View, so it is found without a type cast.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePayItemAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFeeName = null;
    target.mTvFeeValue = null;
    target.mIvSelectState = null;
    target.mVDivider = null;
  }
}
