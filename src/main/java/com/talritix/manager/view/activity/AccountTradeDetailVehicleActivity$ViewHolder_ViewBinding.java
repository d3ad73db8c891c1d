/*
 * Binds the seven views of one vehicle payment row into its ViewHolder and clears them on unbind.
 * The binding runs when the ViewHolder constructor calls ButterKnife.bind. The four text fields
 * are checked as TextView, and the split lines are bound as plain View.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AccountTradeDetailVehicleActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value marks that unbind() has already run.
   */
  private AccountTradeDetailVehicleActivity.ViewHolder holder;

  @UiThread
  public AccountTradeDetailVehicleActivity$ViewHolder_ViewBinding(
      AccountTradeDetailVehicleActivity.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws, naming the quoted field, if the id is missing from the row layout or the view is not
    // a TextView.
    holder.tradeAccount = Utils.findRequiredViewAsType(source, R.id.trade_account, "field 'tradeAccount'", TextView.class);
    holder.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", TextView.class);
    holder.banchInfo = Utils.findRequiredViewAsType(source, R.id.banch_info, "field 'banchInfo'", TextView.class);
    holder.tradeState = Utils.findRequiredViewAsType(source, R.id.trade_state, "field 'tradeState'", TextView.class);
    // Bound with no type check, because only their visibility is changed.
    holder.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
    holder.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
    holder.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
  }

  @CallSuper
  @Override
  public void unbind() {
    // The reference is nulled before the fields, so a repeated unbind throws.
    AccountTradeDetailVehicleActivity.ViewHolder holder = this.holder;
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
