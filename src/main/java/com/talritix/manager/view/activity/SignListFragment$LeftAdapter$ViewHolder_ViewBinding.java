/*
 * Binds the holder's checkbox field to the view with id checkbox inside the given row view, and
 * sets it back to null on unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SignListFragment$LeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignListFragment.LeftAdapter.ViewHolder target;

  @UiThread
  public SignListFragment$LeftAdapter$ViewHolder_ViewBinding(SignListFragment.LeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListFragment.LeftAdapter.ViewHolder target = this.target;
    // The target is cleared before the field, so unbind works only once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
  }
}
