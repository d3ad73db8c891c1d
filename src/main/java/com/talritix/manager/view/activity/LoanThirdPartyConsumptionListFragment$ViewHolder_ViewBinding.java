/*
 * Fills a consumption row ViewHolder's fields with the row's child views, found by id, and clears
 * them again on unbind. Every view is required, so the row layout must contain all nine ids.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.common.R;

public class LoanThirdPartyConsumptionListFragment$ViewHolder_ViewBinding implements Unbinder {
  private LoanThirdPartyConsumptionListFragment.ViewHolder target;

  @UiThread
  public LoanThirdPartyConsumptionListFragment$ViewHolder_ViewBinding(LoanThirdPartyConsumptionListFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the row view
    // or the view has the wrong class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // These two dividers are bound as plain View because only their visibility is changed.
    target.vLineMarginLef = Utils.findRequiredView(source, R.id.v_line_marginLef, "field 'vLineMarginLef'");
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanThirdPartyConsumptionListFragment.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivTagImage = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvPrincipal = null;
    target.ivRight = null;
    target.vLineMarginLef = null;
    target.vLine = null;
    target.llRoot = null;
  }
}
