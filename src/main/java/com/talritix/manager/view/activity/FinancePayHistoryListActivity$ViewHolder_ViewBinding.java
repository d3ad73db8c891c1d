/*
 * Wires one list row's views into its holder and later releases them. The constructor looks up
 * each of the nine text views under the row view by id and assigns it to the matching holder
 * field. unbind clears those fields and the stored holder reference.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class FinancePayHistoryListActivity$ViewHolder_ViewBinding implements Unbinder {
  private FinancePayHistoryListActivity.ViewHolder target;

  @UiThread
  public FinancePayHistoryListActivity$ViewHolder_ViewBinding(FinancePayHistoryListActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id or the view there is not a
    // TextView, and the quoted field name appears in the error message.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.driverCarNum = Utils.findRequiredViewAsType(source, R.id.driver_car_num, "field 'driverCarNum'", TextView.class);
    target.fromAndTo = Utils.findRequiredViewAsType(source, R.id.from_and_to, "field 'fromAndTo'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.payOnline = Utils.findRequiredViewAsType(source, R.id.pay_online, "field 'payOnline'", TextView.class);
    target.redPackets = Utils.findRequiredViewAsType(source, R.id.red_packets, "field 'redPackets'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancePayHistoryListActivity.ViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind call fail here instead of
    // running again on an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.time = null;
    target.account = null;
    target.role = null;
    target.driverCarNum = null;
    target.fromAndTo = null;
    target.startTime = null;
    target.payOnline = null;
    target.redPackets = null;
  }
}
