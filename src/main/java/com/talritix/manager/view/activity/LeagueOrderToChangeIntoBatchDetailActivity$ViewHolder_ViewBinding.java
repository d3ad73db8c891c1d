/*
 * Connects one list row's views to a ViewHolder and later lets them go. The constructor finds each
 * view by id in the row passed as source, casts it to the field's type and stores it on the
 * holder. unbind first drops its reference to the holder and then nulls every field, so one
 * construction pairs with at most one successful unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LeagueOrderToChangeIntoBatchDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value afterwards means the binding has
   * already been cleared.
   */
  private LeagueOrderToChangeIntoBatchDetailActivity.ViewHolder target;

  @UiThread
  public LeagueOrderToChangeIntoBatchDetailActivity$ViewHolder_ViewBinding(LeagueOrderToChangeIntoBatchDetailActivity.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when source has no view with that id
    // or the view is of another type, so the row layout must contain all fifteen ids.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.freightType = Utils.findRequiredViewAsType(source, R.id.freight_type, "field 'freightType'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", TextView.class);
    target.number_title = Utils.findRequiredViewAsType(source, R.id.number_title, "field 'number_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrderToChangeIntoBatchDetailActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even if the holder object itself is
    // still referenced as a view tag.
    target.checkbox = null;
    target.number = null;
    target.time = null;
    target.fromCity = null;
    target.toCity = null;
    target.freight = null;
    target.freightType = null;
    target.consignor = null;
    target.consignee = null;
    target.info = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.number_title = null;
  }
}
