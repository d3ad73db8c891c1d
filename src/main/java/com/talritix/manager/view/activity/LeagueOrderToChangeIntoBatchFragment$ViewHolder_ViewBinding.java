/*
 * Binds the four row TextViews of a LeagueOrderToChangeIntoBatchFragment.ViewHolder to the views
 * under a row layout and clears them in unbind, which may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class LeagueOrderToChangeIntoBatchFragment$ViewHolder_ViewBinding implements Unbinder {
  private LeagueOrderToChangeIntoBatchFragment.ViewHolder target;

  @UiThread
  public LeagueOrderToChangeIntoBatchFragment$ViewHolder_ViewBinding(LeagueOrderToChangeIntoBatchFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to TextView; findRequiredViewAsType
    // throws when the id is absent, so a broken row layout fails at bind time rather than as a
    // null field later.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrderToChangeIntoBatchFragment.ViewHolder target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.time = null;
    target.company = null;
    target.info = null;
  }
}
