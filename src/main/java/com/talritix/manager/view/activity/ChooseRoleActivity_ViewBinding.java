package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * Binds the activity's grid and submit button by id and nulls them on unbind, which can happen
 * only once.
 */
public class ChooseRoleActivity_ViewBinding implements Unbinder {
  private ChooseRoleActivity target;

  @UiThread
  public ChooseRoleActivity_ViewBinding(ChooseRoleActivity target) {
    // With no root view given, the search starts from the window's decor view, so the content view
    // has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRoleActivity_ViewBinding(ChooseRoleActivity target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.submit = null;
  }
}
