/*
 * Binds the views of an AddReceiverActivity layout to that activity's fields and sends save-button
 * clicks to its onClick(). The two-argument constructor looks up each required view by id under
 * the source view and casts it to the field's type. The one-argument form uses the activity
 * window's decor view as that source. unbind() reverses the work and may run only once.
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

public class AddReceiverActivity_ViewBinding implements Unbinder {
  private AddReceiverActivity target;

  /**
   * Kept so unbind() can remove the click listener after the target's own saveButton field has
   * been set to null.
   */
  private View saveButtonView;

  @UiThread
  public AddReceiverActivity_ViewBinding(AddReceiverActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceiverActivity_ViewBinding(final AddReceiverActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditCancelText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditCancelText.class);
      // A plain lookup followed by a cast, because this one view serves both as a field and as the
      // listener's host.
      view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so a double tap calls onClick() once.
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
    AddReceiverActivity target = this.target;
    // target is set to null below, so a second unbind() call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etTelephone = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
