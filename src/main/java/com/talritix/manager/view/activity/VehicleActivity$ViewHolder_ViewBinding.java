/*
 * Connects a VehicleActivity.ViewHolder to its row layout: the constructor looks up each view by
 * id and assigns it to the holder's field, and unbind clears them again. Each lookup is required
 * and throws if the view is missing or has another type, naming the field in the message.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VehicleActivity$ViewHolder_ViewBinding implements Unbinder {
  private VehicleActivity.ViewHolder holder;

  @UiThread
  public VehicleActivity$ViewHolder_ViewBinding(VehicleActivity.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mVehicleListLocationImg = Utils.findRequiredViewAsType(source, talritix.manager.R.id.vehicle_list_location_img, "field 'mVehicleListLocationImg'", ImageView.class);
    holder.mTvCarNum = Utils.findRequiredViewAsType(source, talritix.manager.R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    holder.mTvCarStatus = Utils.findRequiredViewAsType(source, talritix.manager.R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    holder.mTvCarDriver = Utils.findRequiredViewAsType(source, talritix.manager.R.id.tv_car_driver, "field 'mTvCarDriver'", TextView.class);
    holder.mTvCarType = Utils.findRequiredViewAsType(source, talritix.manager.R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    holder.mVehicleListFrame = Utils.findRequiredViewAsType(source, talritix.manager.R.id.vehicle_list_frame, "field 'mVehicleListFrame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleActivity.ViewHolder holder = this.holder;
    // Because this.holder is cleared first, a second unbind throws instead of silently repeating.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulls each view field so the holder no longer references the row's views.
    holder.mVehicleListLocationImg = null;
    holder.mTvCarNum = null;
    holder.mTvCarStatus = null;
    holder.mTvCarDriver = null;
    holder.mTvCarType = null;
    holder.mVehicleListFrame = null;
  }
}
