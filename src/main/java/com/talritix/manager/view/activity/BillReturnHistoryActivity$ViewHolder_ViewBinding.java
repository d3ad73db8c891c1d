/*
 * Fills the five TextView fields of a BillReturnHistoryActivity.ViewHolder from one list row view,
 * and later clears them. The holder's constructor reaches this class through ButterKnife.bind. No
 * click listeners are involved, so unbind only nulls the fields and the target.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class BillReturnHistoryActivity$ViewHolder_ViewBinding implements Unbinder {
  private BillReturnHistoryActivity.ViewHolder target;

  @UiThread
  public BillReturnHistoryActivity$ViewHolder_ViewBinding(BillReturnHistoryActivity.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks any of these ids or holds a view of another type there.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'tvPoint'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'tvFreight'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'tvOperator'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillReturnHistoryActivity.ViewHolder target = this.target;
    // Rejects a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvFreight = null;
    target.tvOperator = null;
    target.tvDate = null;
    target.tvStatus = null;
  }
}
