package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * Looks up the six child views of a vehicle list row by id and assigns them to the holder's
 * fields, with Utils.findRequiredViewAsType throwing if a view is absent or of another type;
 * unbind clears those fields again.
 */
public class VehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleAdapter.ViewHolder target;

  @UiThread
  public VehicleAdapter$ViewHolder_ViewBinding(VehicleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mVehicleListLocationImg = Utils.findRequiredViewAsType(source, R.id.vehicle_list_location_img, "field 'mVehicleListLocationImg'", ImageView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    target.mTvCarDriver = Utils.findRequiredViewAsType(source, R.id.tv_car_driver, "field 'mTvCarDriver'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mVehicleListFrame = Utils.findRequiredViewAsType(source, R.id.vehicle_list_frame, "field 'mVehicleListFrame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target reference is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each view field is nulled so the holder no longer keeps
    // the row's views reachable.
    this.target = null;

    target.mVehicleListLocationImg = null;
    target.mTvCarNum = null;
    target.mTvCarStatus = null;
    target.mTvCarDriver = null;
    target.mTvCarType = null;
    target.mVehicleListFrame = null;
  }
}
