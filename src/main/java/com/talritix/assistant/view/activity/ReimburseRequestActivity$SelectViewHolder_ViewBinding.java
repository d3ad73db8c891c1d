/*
 * Connects SelectViewHolder's view fields to the row's child views by id, and nulls them again on
 * unbind so the holder releases those views.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ReimburseRequestActivity$SelectViewHolder_ViewBinding implements Unbinder {
  private ReimburseRequestActivity.SelectViewHolder target;

  /**
   * Each lookup throws when the id is missing from the row layout or has another view type, so the
   * layout and fields must match.
   */
  @UiThread
  public ReimburseRequestActivity$SelectViewHolder_ViewBinding(ReimburseRequestActivity.SelectViewHolder target,
      View source) {
    this.target = target;

    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.splitLineLeft = Utils.findRequiredView(source, R.id.split_line_margin_left, "field 'splitLineLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseRequestActivity.SelectViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMode = null;
    target.tvMoney = null;
    target.ivDelete = null;
    target.llItem = null;
    target.splitLine = null;
    target.splitLineLeft = null;
  }
}
