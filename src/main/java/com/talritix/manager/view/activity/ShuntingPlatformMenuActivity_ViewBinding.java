/*
 * Binds ShuntingPlatformMenuActivity's views into its fields and routes clicks on the five menu
 * tiles to clickAction, each through ButterKnife's DebouncingOnClickListener. The one-argument
 * constructor looks the views up in the activity's decor view, so the content view must already be
 * set. unbind reverses every step: it clears the fields, removes the click listeners and drops the
 * target, and it may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ShuntingPlatformMenuActivity_ViewBinding implements Unbinder {
  private ShuntingPlatformMenuActivity target;

  /**
   * These fields hold the clicked Views themselves, kept so that unbind can remove their
   * listeners.
   */
  private View flSetClickListener;
  private View createShuntingClickListener;
  private View familiarCarClickListener;
  private View driverAuditClickListener;
  private View shuntingOrderClickListener;

  @UiThread
  public ShuntingPlatformMenuActivity_ViewBinding(ShuntingPlatformMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuntingPlatformMenuActivity_ViewBinding(final ShuntingPlatformMenuActivity target,
      View source) {
    this.target = target;

    View view;
    target.mUrvDriverVerifyUndo = Utils.findRequiredViewAsType(source, R.id.driver_verify_undo, "field 'mUrvDriverVerifyUndo'", UnReadView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // fl_set is both stored in mFlSet and given a click handler; the description string names both
    // in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.fl_set, "field 'mFlSet' and method 'clickAction'");
    target.mFlSet = Utils.castView(view, R.id.fl_set, "field 'mFlSet'", FrameLayout.class);
    flSetClickListener = view;
    // Debouncing drops repeated clicks that arrive before the main thread has moved past the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    // vline is looked up without a type cast because the field is a plain View.
    target.vline = Utils.findRequiredView(source, R.id.v_line, "field 'vline'");
    view = Utils.findRequiredView(source, R.id.fl_create_shunting, "method 'clickAction'");
    createShuntingClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_familar_car, "method 'clickAction'");
    familiarCarClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_driver_audit, "method 'clickAction'");
    driverAuditClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_shunting_order, "method 'clickAction'");
    shuntingOrderClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuntingPlatformMenuActivity target = this.target;
    // A second unbind fails here; nulling target first is what keeps this check valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrvDriverVerifyUndo = null;
    target.mLlContainer = null;
    target.mFlSet = null;
    target.mIvHeader = null;
    target.vline = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    flSetClickListener.setOnClickListener(null);
    flSetClickListener = null;
    createShuntingClickListener.setOnClickListener(null);
    createShuntingClickListener = null;
    familiarCarClickListener.setOnClickListener(null);
    familiarCarClickListener = null;
    driverAuditClickListener.setOnClickListener(null);
    driverAuditClickListener = null;
    shuntingOrderClickListener.setOnClickListener(null);
    shuntingOrderClickListener = null;
  }
}
