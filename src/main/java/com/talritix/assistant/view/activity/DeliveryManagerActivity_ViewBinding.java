/*
 * Attaches debounced click listeners that forward taps on the two entry views to
 * DeliveryManagerActivity's batch and order methods. Both views must exist in the layout, or
 * binding throws. The views are kept so that unbind can remove the listeners exactly once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DeliveryManagerActivity_ViewBinding implements Unbinder {
  private DeliveryManagerActivity target;

  /**
   * Both views are stored only so that unbind can detach their listeners.
   */
  private View batchView;

  private View orderView;

  @UiThread
  public DeliveryManagerActivity_ViewBinding(DeliveryManagerActivity target) {
    // Resolves ids against the activity's decor view, that is, the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryManagerActivity_ViewBinding(final DeliveryManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delivery_batch, "method 'batch'");
    batchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.batch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_order, "method 'order'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryManagerActivity target = this.target;
    // Calling unbind twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous listeners.
    batchView.setOnClickListener(null);
    batchView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
