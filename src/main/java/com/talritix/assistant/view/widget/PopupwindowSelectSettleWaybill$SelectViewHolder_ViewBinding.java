/*
 * Connects a SelectViewHolder's fields to the views of one row in the selected-waybill list:
 * number, amount, delete icon, item layout and two divider lines. unbind clears them again.
 */
package com.talritix.assistant.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PopupwindowSelectSettleWaybill$SelectViewHolder_ViewBinding implements Unbinder {
  private PopupwindowSelectSettleWaybill.SelectViewHolder target;

  @UiThread
  public PopupwindowSelectSettleWaybill$SelectViewHolder_ViewBinding(PopupwindowSelectSettleWaybill.SelectViewHolder target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // Both divider lines are kept as plain Views, since only their visibility is changed.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.splitLineLeft = Utils.findRequiredView(source, R.id.split_line_margin_left, "field 'splitLineLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupwindowSelectSettleWaybill.SelectViewHolder target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvMoney = null;
    target.ivDelete = null;
    target.llItem = null;
    target.splitLine = null;
    target.splitLineLeft = null;
  }
}
