/*
 * Connects NewLoadTaskActivity's annotated fields to views in its layout and wires its three
 * clickable views to their handler methods. The constructor looks up each required id, casts it,
 * and sets a debouncing click listener where a handler exists. unbind clears the fields and
 * listeners and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class NewLoadTaskActivity_ViewBinding implements Unbinder {
  private NewLoadTaskActivity target;

  /**
   * Kept so that unbind can remove the listeners set on these views.
   */
  private View viewLlCar;

  private View viewLlCities;

  private View viewTvStartScanBtn;

  @UiThread
  public NewLoadTaskActivity_ViewBinding(NewLoadTaskActivity target) {
    // Every lookup uses the window's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoadTaskActivity_ViewBinding(final NewLoadTaskActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the message
    // names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    // This view backs both a field and a click method, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'mLlCar' and method 'clickSelectCar'");
    target.mLlCar = Utils.castView(view, R.id.ll_car, "field 'mLlCar'", LinearLayout.class);
    viewLlCar = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not open two
    // selection screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectCar();
      }
    });
    target.mTvCities = Utils.findRequiredViewAsType(source, R.id.tv_cities, "field 'mTvCities'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cities, "field 'mLlCities' and method 'clickSelectCities'");
    target.mLlCities = Utils.castView(view, R.id.ll_cities, "field 'mLlCities'", LinearLayout.class);
    viewLlCities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectCities();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_scan_btn, "field 'mTvStartScanBtn' and method 'clickScan'");
    target.mTvStartScanBtn = Utils.castView(view, R.id.tv_start_scan_btn, "field 'mTvStartScanBtn'", TextView.class);
    viewTvStartScanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoadTaskActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCarNum = null;
    target.mLlCar = null;
    target.mTvCities = null;
    target.mLlCities = null;
    target.mTvStartScanBtn = null;

    // Clearing the listeners stops the views from holding references to the activity.
    viewLlCar.setOnClickListener(null);
    viewLlCar = null;
    viewLlCities.setOnClickListener(null);
    viewLlCities = null;
    viewTvStartScanBtn.setOnClickListener(null);
    viewTvStartScanBtn = null;
  }
}
