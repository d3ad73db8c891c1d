/*
 * Connects the views in AddShipperActivity's layout to its toolbar, name, telephone and
 * save-button fields. Clicks on the save button go to the activity's onClick(). Each view is found
 * by id under a source view, which by default is the window's decor view, and is cast to the
 * field's type. unbind() clears the fields and the listener, and it throws if called a second
 * time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

/**
 * Butter ViewBind
 *
 *
 */

public class AddShipperActivity_ViewBinding implements Unbinder {
  private AddShipperActivity target;

  /**
   * Holds the save button so its listener can be removed even after target.saveButton has been set
   * to null.
   */
  private View saveButtonView;

  @UiThread
  public AddShipperActivity_ViewBinding(AddShipperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShipperActivity_ViewBinding(final AddShipperActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditCancelText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditCancelText.class);
      // The error text names both the field and the method, since this lookup serves both of them.
      view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // A debouncing listener drops a click made while another is still being handled, so repeated
    // taps do not start two saves.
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
    AddShipperActivity target = this.target;
    // Clearing target right after this check is what makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etTelephone = null;
    target.saveButton = null;

    // The saved reference is used because the target's fields were already set to null above.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
