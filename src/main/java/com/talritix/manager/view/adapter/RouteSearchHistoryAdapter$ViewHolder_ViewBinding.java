/*
 * Binds the start-city and destination-city text views of RouteSearchHistoryAdapter.ViewHolder to
 * one history row, and clears them on unbind. ButterKnife.bind reaches this class by the holder's
 * class name.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class RouteSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteSearchHistoryAdapter.ViewHolder target;

  @UiThread
  public RouteSearchHistoryAdapter$ViewHolder_ViewBinding(RouteSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView.
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvToCity = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'tvToCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteSearchHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartCity = null;
    target.tvToCity = null;
  }
}
