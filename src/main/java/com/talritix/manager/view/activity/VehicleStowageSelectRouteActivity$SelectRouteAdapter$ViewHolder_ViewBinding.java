/*
 * Connects a route-row ViewHolder to its inflated layout. The constructor looks up each child view
 * by id and stores it in the matching holder field, and unbind sets those fields back to null.
 * Each lookup is required: if an id is absent from the row layout, it fails with a message naming
 * the field, and the typed variants also check the view's class.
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

public class VehicleStowageSelectRouteActivity$SelectRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleStowageSelectRouteActivity.SelectRouteAdapter.ViewHolder target;

  @UiThread
  public VehicleStowageSelectRouteActivity$SelectRouteAdapter$ViewHolder_ViewBinding(VehicleStowageSelectRouteActivity.SelectRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mVUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'mVUpLine'");
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mVDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'mVDownLine'");
    target.mTvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'mTvPointName'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleStowageSelectRouteActivity.SelectRouteAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVUpLine = null;
    target.mIvFlag = null;
    target.mVDownLine = null;
    target.mTvPointName = null;
    target.mIvDel = null;
    target.mIvAdd = null;
    target.mVDivider = null;
  }
}
