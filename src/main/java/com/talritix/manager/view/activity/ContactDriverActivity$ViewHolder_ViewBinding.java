/*
 * Butter Knife binding for ContactDriverActivity.ViewHolder. The constructor looks up the nine row
 * views in source and assigns them to the holder's fields, and unbind sets those fields back to
 * null. unbind works once; a second call throws because target is already null.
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

import talritix.manager.R;

public class ContactDriverActivity$ViewHolder_ViewBinding
    implements Unbinder {
  private ContactDriverActivity.ViewHolder target;

  @UiThread
  public ContactDriverActivity$ViewHolder_ViewBinding(ContactDriverActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, and most are typed, so a missing or wrongly typed view in the row
    // layout fails here instead of surfacing later as a null field.
    target.mVehicleListLocationImg = Utils.findRequiredViewAsType(source, R.id.vehicle_list_location_img, "field 'mVehicleListLocationImg'", ImageView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    target.mTvCarDriver = Utils.findRequiredViewAsType(source, R.id.tv_car_driver, "field 'mTvCarDriver'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mVehicleListFrame = Utils.findRequiredViewAsType(source, R.id.vehicle_list_frame, "field 'mVehicleListFrame'", LinearLayout.class);
    target.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
    target.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
    target.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDriverActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call takes the throw path above.
    this.target = null;

    target.mVehicleListLocationImg = null;
    target.mTvCarNum = null;
    target.mTvCarStatus = null;
    target.mTvCarDriver = null;
    target.mTvCarType = null;
    target.mVehicleListFrame = null;
    target.vSplit0 = null;
    target.vSplit1 = null;
    target.vSplit2 = null;
  }
}
