/*
 * Binds the thirteen text cells of one right-hand table row to their holder fields by view id, and
 * clears them again. The constructor looks up each id in the row view and fails at once if a view
 * is missing or is not a TextView. Unbind works only once; a second call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class BIReportVolumeFragment$RightTreeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private BIReportVolumeFragment.RightTreeListAdapter.ViewHolder target;

  @UiThread
  public BIReportVolumeFragment$RightTreeListAdapter$ViewHolder_ViewBinding(
      BIReportVolumeFragment.RightTreeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is absent or the view is
    // of another type.
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayBack = Utils.findRequiredViewAsType(source, R.id.tv_pay_back, "field 'tvPayBack'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvCashReturn = Utils.findRequiredViewAsType(source, R.id.tv_cash_return, "field 'tvCashReturn'", TextView.class);
    target.tvOweFee = Utils.findRequiredViewAsType(source, R.id.tv_owe_fee, "field 'tvOweFee'", TextView.class);
    target.tvMonthOwe = Utils.findRequiredViewAsType(source, R.id.tv_month_owe, "field 'tvMonthOwe'", TextView.class);
    target.tvGoodsPayment = Utils.findRequiredViewAsType(source, R.id.tv_goods_payment, "field 'tvGoodsPayment'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIReportVolumeFragment.RightTreeListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row views be released while the holder object itself
    // stays alive.
    target.tvRoute = null;
    target.tvTime = null;
    target.tvGoodsCount = null;
    target.tvWeight = null;
    target.tvVolume = null;
    target.tvTotalPrice = null;
    target.tvPayBack = null;
    target.tvPayment = null;
    target.tvCashReturn = null;
    target.tvOweFee = null;
    target.tvMonthOwe = null;
    target.tvGoodsPayment = null;
    target.tvCredit = null;
  }
}
