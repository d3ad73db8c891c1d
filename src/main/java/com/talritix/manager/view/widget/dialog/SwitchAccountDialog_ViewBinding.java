/*
 * Looks up the dialog's three views by id, assigns them to its fields, and clears them again in
 * unbind.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.resources.R;

public class SwitchAccountDialog_ViewBinding implements Unbinder {
  private SwitchAccountDialog target;

  @UiThread
  public SwitchAccountDialog_ViewBinding(SwitchAccountDialog target) {
    // Without an explicit source, the views are searched from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchAccountDialog_ViewBinding(SwitchAccountDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type, and the error message names the field.
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchAccountDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWeight = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
  }
}
