/*
 * Binds DeliveryFilterOrderActivity's fields to views in the source hierarchy and sends debounced
 * clicks on the time, confirm and cancel views to deliveryTime, confirm and cancel. The click
 * views are kept here so that unbind can detach their listeners and clear the fields. unbind may
 * run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DeliveryFilterOrderActivity_ViewBinding implements Unbinder {
  private DeliveryFilterOrderActivity target;

  /**
   * Holds the time view only so that unbind can clear its listener.
   */
  private View timeView;

  private View confirmView;

  private View cancelView;

  @UiThread
  public DeliveryFilterOrderActivity_ViewBinding(DeliveryFilterOrderActivity target) {
    // Uses the window's decor view, so ids are resolved across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryFilterOrderActivity_ViewBinding(final DeliveryFilterOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has an
    // unexpected type, so layout mismatches surface when the binding is created.
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'deliveryTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deliveryTime();
      }
    });
    target.evSender = Utils.findRequiredViewAsType(source, R.id.ev_sender, "field 'evSender'", EditText.class);
    target.evOrderNumber = Utils.findRequiredViewAsType(source, R.id.ev_order_number, "field 'evOrderNumber'", EditText.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    // vStateDivider is declared as a plain View, so the lookup needs no cast.
    target.vStateDivider = Utils.findRequiredView(source, R.id.v_state_divider, "field 'vStateDivider'");
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFilterOrderActivity target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompany = null;
    target.tvTime = null;
    target.evSender = null;
    target.evOrderNumber = null;
    target.spState = null;
    target.llState = null;
    target.vStateDivider = null;

    // Detaching listeners lets the views drop the anonymous listeners, which hold the activity.
    timeView.setOnClickListener(null);
    timeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
