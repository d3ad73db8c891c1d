/*
 * Butter Knife binder for SignManagerActivity. It assigns the mode label and the switch container,
 * and gives the container a debouncing click listener that calls onSwitchShowModeClick. The
 * one-argument constructor roots the lookup at the decor view, so it only works after
 * setContentView, as onCreate does. unbind nulls both fields and detaches the listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SignManagerActivity_ViewBinding implements Unbinder {
  private SignManagerActivity target;

  private View viewSwitchMode;

  @UiThread
  public SignManagerActivity_ViewBinding(SignManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignManagerActivity_ViewBinding(final SignManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvSwitchMode = Utils.findRequiredViewAsType(source, R.id.tv_switch_mode, "field 'tvSwitchMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch_mode, "field 'llSwitchMode' and method 'onSwitchShowModeClick'");
    // The same view serves as the listener host and, after casting, as the field.
    target.llSwitchMode = Utils.castView(view, R.id.ll_switch_mode, "field 'llSwitchMode'", LinearLayout.class);
    viewSwitchMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchShowModeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignManagerActivity target = this.target;
    // One-shot: a second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchMode = null;
    target.llSwitchMode = null;

    // Detached so the container no longer references the activity after unbind.
    viewSwitchMode.setOnClickListener(null);
    viewSwitchMode = null;
  }
}
