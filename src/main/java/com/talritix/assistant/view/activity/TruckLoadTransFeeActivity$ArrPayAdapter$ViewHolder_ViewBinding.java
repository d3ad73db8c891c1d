/*
 * Connects the views of one arrival-fee list row to the fields of an ArrPayAdapter.ViewHolder and
 * clears them again. The constructor looks up each required view by id in the row's root view and
 * assigns it to the holder. unbind drops its target before nulling every field, so it may run only
 * once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TruckLoadTransFeeActivity$ArrPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TruckLoadTransFeeActivity.ArrPayAdapter.ViewHolder target;

  @UiThread
  public TruckLoadTransFeeActivity$ArrPayAdapter$ViewHolder_ViewBinding(
      TruckLoadTransFeeActivity.ArrPayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mVTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'mVTopLine'");
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
    target.mTvNetPoint = Utils.findRequiredViewAsType(source, R.id.tv_net_point, "field 'mTvNetPoint'", TextView.class);
    target.mLlNetPoint = Utils.findRequiredViewAsType(source, R.id.ll_net_point, "field 'mLlNetPoint'", LinearLayout.class);
    target.mEtFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'mEtFee'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckLoadTransFeeActivity.ArrPayAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTopLine = null;
    target.mVBottomLine = null;
    target.mTvNetPoint = null;
    target.mLlNetPoint = null;
    target.mEtFee = null;
  }
}
