/*
 * Connects the views of one trade-record row to the fields of WalletTradeRecordActivity.ViewHolder
 * and later detaches them. The constructor looks up each id inside source and stores the view in
 * the matching holder field, while unbind clears those fields and can succeed only once per
 * binding.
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

public class WalletTradeRecordActivity$ViewHolder_ViewBinding implements Unbinder {
  private WalletTradeRecordActivity.ViewHolder target;

  @UiThread
  public WalletTradeRecordActivity$ViewHolder_ViewBinding(WalletTradeRecordActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another class;
    // the quoted field name appears in that error.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvWaybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tvWaybill'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The two line views are kept as plain View, since the holder only toggles their visibility.
    target.layoutLine = Utils.findRequiredView(source, R.id.layout_line, "field 'layoutLine'");
    target.layoutLineMarginLeft = Utils.findRequiredView(source, R.id.layout_line_margin_left, "field 'layoutLineMarginLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletTradeRecordActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvWaybill = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvType = null;
    target.layoutLine = null;
    target.layoutLineMarginLeft = null;
  }
}
