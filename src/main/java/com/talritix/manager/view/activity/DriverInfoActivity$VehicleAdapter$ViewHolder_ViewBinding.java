/*
 * Binds the vehicle-number TextView of a VehicleAdapter.ViewHolder to its row view when the row is
 * built, and clears it again on unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class DriverInfoActivity$VehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriverInfoActivity.VehicleAdapter.ViewHolder target;

  @UiThread
  public DriverInfoActivity$VehicleAdapter$ViewHolder_ViewBinding(
      DriverInfoActivity.VehicleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks vehicle_num or that view is not a TextView, so a
    // bad layout fails here and not later in getView.
    target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'tvVehicleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoActivity.VehicleAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleNum = null;
  }
}
