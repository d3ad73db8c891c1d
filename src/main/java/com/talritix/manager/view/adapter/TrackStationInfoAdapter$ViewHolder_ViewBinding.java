/*
 * Attaches the five views of a station-track row to TrackStationInfoAdapter.ViewHolder: the time
 * text, the upper and lower connector lines, the station marker image and the station text. unbind
 * clears them again and throws if the bindings were already cleared.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TrackStationInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackStationInfoAdapter.ViewHolder holder;

  @UiThread
  public TrackStationInfoAdapter$ViewHolder_ViewBinding(TrackStationInfoAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The line views are looked up with findRequiredView and no type cast, because the holder
    // keeps them as plain View.
    holder.mVUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'mVUpLine'");
    // Fails if the marker view is missing or is not an ImageView.
    holder.mIvStationMark = Utils.findRequiredViewAsType(source, R.id.iv_station_mark, "field 'mIvStationMark'", ImageView.class);
    holder.mVDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'mVDownLine'");
    holder.mTvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'mTvStation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackStationInfoAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvTime = null;
    holder.mVUpLine = null;
    holder.mIvStationMark = null;
    holder.mVDownLine = null;
    holder.mTvStation = null;
  }
}
