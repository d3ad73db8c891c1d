/*
 * Binds the seven views of one co-delivery list row into its ViewHolder and clears them on unbind.
 * The ViewHolder constructor triggers this binding through ButterKnife.bind. The text fields are
 * checked as TextView, and the three split lines are bound as plain View.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AccountTradeDetailCoDeliveryActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind is caught.
   */
  private AccountTradeDetailCoDeliveryActivity.ViewHolder holder;

  @UiThread
  public AccountTradeDetailCoDeliveryActivity$ViewHolder_ViewBinding(
      AccountTradeDetailCoDeliveryActivity.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws, with the quoted field name in its message, if the row layout lacks the id or the
    // view is not a TextView.
    holder.tradeAccount = Utils.findRequiredViewAsType(source, R.id.trade_account, "field 'tradeAccount'", TextView.class);
    holder.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", TextView.class);
    holder.banchInfo = Utils.findRequiredViewAsType(source, R.id.banch_info, "field 'banchInfo'", TextView.class);
    holder.tradeState = Utils.findRequiredViewAsType(source, R.id.trade_state, "field 'tradeState'", TextView.class);
    // The split lines are found by id only, with no type check, since the holder only toggles
    // their visibility.
    holder.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
    holder.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
    holder.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
  }

  @CallSuper
  @Override
  public void unbind() {
    // The holder is cleared before its fields, so a second unbind throws instead of running again.
    AccountTradeDetailCoDeliveryActivity.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tradeAccount = null;
    holder.driverInfo = null;
    holder.banchInfo = null;
    holder.tradeState = null;
    holder.vSplit0 = null;
    holder.vSplit1 = null;
    holder.vSplit2 = null;
  }
}
