/*
 * Fills the activity's six header fields from a view tree and clears them again. The two-argument
 * constructor looks up each id in source and stores the cast view on the activity. unbind drops
 * its own reference first and then nulls the same six fields, and it can succeed only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * The activity's header fields are bound here. addBatchHeaderView passes the inflated header as source.
 */
public class LeagueOrderToChangeIntoBatchDetailActivity_ViewBinding implements Unbinder {
  private LeagueOrderToChangeIntoBatchDetailActivity target;

  @UiThread
  public LeagueOrderToChangeIntoBatchDetailActivity_ViewBinding(LeagueOrderToChangeIntoBatchDetailActivity target) {
    // Without an explicit source, the lookup searches the activity's whole window through its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueOrderToChangeIntoBatchDetailActivity_ViewBinding(LeagueOrderToChangeIntoBatchDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if source lacks the id or holds a view of
    // another type.
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", TextView.class);
    target.moneyInfo = Utils.findRequiredViewAsType(source, R.id.money_info, "field 'moneyInfo'", TextView.class);
    target.waybillContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'waybillContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrderToChangeIntoBatchDetailActivity target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.time = null;
    target.money = null;
    target.orderInfo = null;
    target.moneyInfo = null;
    target.waybillContent = null;
  }
}
