/*
 * Wires ScanVehicleSelectRouteActivity to its views. The constructor looks up recycler_view into
 * target.mRecyclerView and sets a listener on tv_confirm_btn that calls clickConfirm. unbind
 * undoes both. The one-argument constructor uses the window's decor view as the root for these
 * lookups.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ScanVehicleSelectRouteActivity_ViewBinding implements Unbinder {
  private ScanVehicleSelectRouteActivity target;

  /**
   * Kept so that unbind can take its click listener off again.
   */
  private View confirmButton;

  @UiThread
  public ScanVehicleSelectRouteActivity_ViewBinding(ScanVehicleSelectRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanVehicleSelectRouteActivity_ViewBinding(final ScanVehicleSelectRouteActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'clickConfirm'");
    confirmButton = view;
    // DebouncingOnClickListener ignores a second click that arrives straight after the first.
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
    ScanVehicleSelectRouteActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a later unbind call detect that it already ran.
    this.target = null;

    target.mRecyclerView = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
