/*
 * Binds PasswordSetActivity's toolbar, hint text, password view and keypad by id into its fields,
 * failing if a view is missing or of the wrong type; unbind clears the fields again.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.password.NumInputBoardView;
import com.talritix.library.password.ViewPassword;

public class PasswordSetActivity_ViewBinding implements Unbinder {
  private PasswordSetActivity target;

  @UiThread
  public PasswordSetActivity_ViewBinding(PasswordSetActivity target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSetActivity_ViewBinding(PasswordSetActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHintText'", TextView.class);
    target.mVpPassword = Utils.findRequiredViewAsType(source, R.id.vp_password, "field 'mVpPassword'", ViewPassword.class);
    target.mNibvInputBoard = Utils.findRequiredViewAsType(source, R.id.nibv_input_board, "field 'mNibvInputBoard'", NumInputBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSetActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvHintText = null;
    target.mVpPassword = null;
    target.mNibvInputBoard = null;
  }
}
