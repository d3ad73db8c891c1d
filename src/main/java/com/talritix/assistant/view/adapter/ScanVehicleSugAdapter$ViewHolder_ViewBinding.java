/*
 * Links a ScanVehicleSugAdapter.ViewHolder to one suggestion row. The constructor looks up the
 * order number, station and time text views by id and stores them in the holder. unbind nulls
 * those fields and forgets the holder.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ScanVehicleSugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanVehicleSugAdapter.ViewHolder mTarget;

  @UiThread
  public ScanVehicleSugAdapter$ViewHolder_ViewBinding(ScanVehicleSugAdapter.ViewHolder target,
      View source) {
    this.mTarget = target;

    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvStationInfo = Utils.findRequiredViewAsType(source, R.id.tv_station_info, "field 'mTvStationInfo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanVehicleSugAdapter.ViewHolder target = mTarget;
    // Unbinding twice throws, because mTarget is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mTvOrderNum = null;
    target.mTvStationInfo = null;
    target.mTvTime = null;
  }
}
