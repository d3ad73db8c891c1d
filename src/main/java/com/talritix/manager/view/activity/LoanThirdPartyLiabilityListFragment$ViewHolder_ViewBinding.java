/*
 * Fills a liability row ViewHolder's fields with the row's child views, found by id, and clears
 * them on unbind. All eight views are required, so a layout missing any of these ids fails at bind
 * time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.common.R;

public class LoanThirdPartyLiabilityListFragment$ViewHolder_ViewBinding implements Unbinder {
  private LoanThirdPartyLiabilityListFragment.ViewHolder target;

  @UiThread
  public LoanThirdPartyLiabilityListFragment$ViewHolder_ViewBinding(LoanThirdPartyLiabilityListFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row view or the view has
    // the wrong class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vLineMarginLef = Utils.findRequiredView(source, R.id.v_line_marginLef, "field 'vLineMarginLef'");
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanThirdPartyLiabilityListFragment.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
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
  }
}
