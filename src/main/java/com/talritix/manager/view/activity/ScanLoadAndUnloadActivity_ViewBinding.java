/*
 * Binds a ScanLoadAndUnloadActivity's toolbar and shuttle layout into its fields, and sends clicks
 * on six load and unload text buttons (ganxian, shouhuo and luohuo, one load and one unload each)
 * to the activity's single onClick(View), which must tell them apart by the clicked view's id. The
 * constructor runs on the UI thread once the layout is inflated, because each lookup is required
 * and a missing view makes Utils throw. unbind() undoes all of this and can succeed only once; a
 * second call throws IllegalStateException.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

/**
 * 装卸货
 */

public class ScanLoadAndUnloadActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; setting it to null is what marks the binding
   * as already cleared.
   */
  private ScanLoadAndUnloadActivity target;

  /**
   * The button views are stored only so unbind() can detach their listeners, because the activity
   * has no field for them.
   */
  private View ganxianLoadBtnView;

  private View ganxianUnloadBtnView;

  private View shouhuoLoadBtnView;

  private View shouhuoUnloadBtnView;

  private View luohuoLoadBtnView;

  private View luohuoUnloadBtnView;

  @UiThread
  public ScanLoadAndUnloadActivity_ViewBinding(ScanLoadAndUnloadActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoadAndUnloadActivity_ViewBinding(final ScanLoadAndUnloadActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llShuttle = Utils.findRequiredViewAsType(source, R.id.ll_shuttle, "field 'llShuttle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ganxian_load_btn, "method 'onClick'");
    ganxianLoadBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ganxian_unload_btn, "method 'onClick'");
    ganxianUnloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuo_load_btn, "method 'onClick'");
    shouhuoLoadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuo_unload_btn, "method 'onClick'");
    shouhuoUnloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luohuo_load_btn, "method 'onClick'");
    luohuoLoadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luohuo_unload_btn, "method 'onClick'");
    luohuoUnloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLoadAndUnloadActivity target = this.target;
    // Guards against a second unbind, because every view reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llShuttle = null;

    // Clearing each listener drops the anonymous listener, which holds a reference to the
    // activity, before the view reference itself is released.
    ganxianLoadBtnView.setOnClickListener(null);
    ganxianLoadBtnView = null;
    ganxianUnloadBtnView.setOnClickListener(null);
    ganxianUnloadBtnView = null;
    shouhuoLoadBtnView.setOnClickListener(null);
    shouhuoLoadBtnView = null;
    shouhuoUnloadBtnView.setOnClickListener(null);
    shouhuoUnloadBtnView = null;
    luohuoLoadBtnView.setOnClickListener(null);
    luohuoLoadBtnView = null;
    luohuoUnloadBtnView.setOnClickListener(null);
    luohuoUnloadBtnView = null;
  }
}
