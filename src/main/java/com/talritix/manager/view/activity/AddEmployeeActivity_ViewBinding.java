/*
 * Binds AddEmployeeActivity's toolbar and three input fields, and routes save-button clicks to its
 * onClick through a debouncing listener. unbind reverses both, so the activity's fields are null
 * afterwards.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class AddEmployeeActivity_ViewBinding implements Unbinder {
  private AddEmployeeActivity target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View saveButtonView;

  @UiThread
  public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmployeeActivity_ViewBinding(final AddEmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditCancelText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditCancelText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditCancelText.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onClick'");
    saveButtonView = view;
    // The debouncing listener drops clicks that come too soon after one already handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmployeeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etTelephone = null;
    target.etPassword = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
