/*
 * Binds a ScanVehicleActivity's views into the activity's fields: departure-time input, input and
 * batch-info containers, batch and car number labels, order list and root layout. The
 * switch-input, cancel and confirm text views each fill a field and also get a click listener,
 * which calls switchInputType, cancelAll or clickConfirm on the activity. Every lookup is
 * required, so the constructor needs the inflated layout on the UI thread. unbind() nulls all
 * bound fields and detaches the three listeners, and it can succeed only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.view.ImpedeFrameLayout;

public class ScanVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields; null means the bindings were already
   * cleared.
   */
  private ScanVehicleActivity target;

  /**
   * The three clickable views are kept separately because unbind() nulls the activity's fields
   * before it detaches the listeners.
   */
  private View switchInputTypeView;

  private View cancelBtnView;

  private View confirmBtnView;

  @UiThread
  public ScanVehicleActivity_ViewBinding(ScanVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanVehicleActivity_ViewBinding(final ScanVehicleActivity target, View source) {
    this.target = target;

    View view;
    // A single required lookup serves both the field and the listener. The description names both
    // so that a missing-view error explains what needed it.
    view = Utils.findRequiredView(source, R.id.tv_switch_input_type, "field 'mTvSwitchInputType' and method 'switchInputType'");
    // castView checks that the view found is a TextView before it is stored, so a wrong layout
    // type fails here instead of later.
    target.mTvSwitchInputType = Utils.castView(view, R.id.tv_switch_input_type, "field 'mTvSwitchInputType'", TextView.class);
    switchInputTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchInputType();
      }
    });
    // These views are bound as fields only and get no click handling.
    target.mVehicleDepartTime = Utils.findRequiredViewAsType(source, R.id.vehicle_depart_time, "field 'mVehicleDepartTime'", AutoCompleteTextView.class);
    target.mVehicleDepartTimeFl = Utils.findRequiredViewAsType(source, R.id.vehicle_depart_time_fl, "field 'mVehicleDepartTimeFl'", ImpedeFrameLayout.class);
    target.mLlInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_input_container, "field 'mLlInputContainer'", LinearLayout.class);
    target.mTvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'mTvBatchNum'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mLlBatchInfo = Utils.findRequiredViewAsType(source, R.id.ll_batch_info, "field 'mLlBatchInfo'", LinearLayout.class);
    target.mLvOrderList = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'mLvOrderList'", ListView.class);
    // Same field-plus-listener pattern as the switch view; clicks run cancelAll on the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "field 'mTvCancelBtn' and method 'cancelAll'");
    target.mTvCancelBtn = Utils.castView(view, R.id.tv_cancel_btn, "field 'mTvCancelBtn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAll();
      }
    });
    // Clicks on the confirm view run clickConfirm, debounced like the others.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'mTvConfirmBtn' and method 'clickConfirm'");
    target.mTvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'mTvConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanVehicleActivity target = this.target;
    // A repeated unbind throws instead of failing on already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven bound fields are nulled so the activity no longer holds on to its views.
    target.mTvSwitchInputType = null;
    target.mVehicleDepartTime = null;
    target.mVehicleDepartTimeFl = null;
    target.mLlInputContainer = null;
    target.mTvBatchNum = null;
    target.mTvCarNum = null;
    target.mLlBatchInfo = null;
    target.mLvOrderList = null;
    target.mTvCancelBtn = null;
    target.mTvConfirmBtn = null;
    target.mRootLayout = null;

    // The listeners are detached through the stored references, because the matching activity
    // fields were nulled above.
    switchInputTypeView.setOnClickListener(null);
    switchInputTypeView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
