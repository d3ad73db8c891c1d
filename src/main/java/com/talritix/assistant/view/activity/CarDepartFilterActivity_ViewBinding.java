/*
 * Connects CarDepartFilterActivity's annotated fields to their views and sends taps on the time
 * view to clickTime, then undoes all of it in unbind. The one-argument constructor searches the
 * activity window's decor view. The two-argument constructor looks up each id through Utils, which
 * fails when a required view is missing or has the wrong type.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarDepartFilterActivity_ViewBinding implements Unbinder {
  private CarDepartFilterActivity target;

  /**
   * This view is kept only so that unbind can detach its click listener.
   */
  private View timeView;

  @UiThread
  public CarDepartFilterActivity_ViewBinding(CarDepartFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDepartFilterActivity_ViewBinding(final CarDepartFilterActivity target, View source) {
    this.target = target;

    target.mEtBatchNum = Utils.findRequiredViewAsType(source, R.id.et_batch_num, "field 'mEtBatchNum'", EditText.class);
    target.mEtRoute = Utils.findRequiredViewAsType(source, R.id.et_route, "field 'mEtRoute'", EditText.class);
    // tv_time backs both a field and a click method, so it is looked up once, then cast, and both
    // uses share the same view.
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'clickTime'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so a burst of clicks does not
    // open several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTime();
      }
    });
    target.mEtTruckNum = Utils.findRequiredViewAsType(source, R.id.et_truck_num, "field 'mEtTruckNum'", EditText.class);
    target.mEtDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'mEtDriverName'", EditText.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDepartFilterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBatchNum = null;
    target.mEtRoute = null;
    target.mTvTime = null;
    target.mEtTruckNum = null;
    target.mEtDriverName = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    // Clearing the listener stops the view from keeping a reference to the activity.
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
