/*
 * Wires VehicleStowageSelectRouteActivity to its content view. The constructor finds the recycler
 * view and stores it in mRecyclerView, and routes taps on the confirm button to clickConfirm.
 * unbind clears the field and detaches the click listener, and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class VehicleStowageSelectRouteActivity_ViewBinding implements Unbinder {
  private VehicleStowageSelectRouteActivity target;

  private View confirmView;

  @UiThread
  public VehicleStowageSelectRouteActivity_ViewBinding(VehicleStowageSelectRouteActivity target) {
    // The one-argument form binds against the whole window's decor view, so ids are looked up
    // anywhere in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleStowageSelectRouteActivity_ViewBinding(final VehicleStowageSelectRouteActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'clickConfirm'");
    confirmView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap reaches
    // clickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleStowageSelectRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener is removed so the button no longer holds a reference to the activity after
    // unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
