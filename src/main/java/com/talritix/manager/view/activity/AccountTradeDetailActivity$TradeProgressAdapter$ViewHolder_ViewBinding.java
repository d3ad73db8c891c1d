/*
 * Binds the four views of a trade progress row onto its holder and releases them again. The
 * constructor takes the status icon, the footFoot view, the description and the time from the row
 * view by id. unbind() nulls all four fields and the target, and it may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class AccountTradeDetailActivity$TradeProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountTradeDetailActivity.TradeProgressAdapter.ViewHolder target;

  @UiThread
  public AccountTradeDetailActivity$TradeProgressAdapter$ViewHolder_ViewBinding(AccountTradeDetailActivity.TradeProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.footBody = Utils.findRequiredViewAsType(source, R.id.foot_body, "field 'footBody'", ImageView.class);
    // footFoot is fetched as a plain View with no type check, because the adapter only changes its
    // visibility and background.
    target.footFoot = Utils.findRequiredView(source, R.id.foot_foot, "field 'footFoot'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTradeDetailActivity.TradeProgressAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind() reach this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footBody = null;
    target.footFoot = null;
    target.desc = null;
    target.time = null;
  }
}
