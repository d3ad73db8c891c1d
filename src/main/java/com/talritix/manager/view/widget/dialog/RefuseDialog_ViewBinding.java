/*
 * Fills RefuseDialog's four bound fields from the views under the dialog's decor view, and clears
 * them again on unbind; no click listeners are set here, as the dialog wires its own buttons.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class RefuseDialog_ViewBinding implements Unbinder {
  private RefuseDialog target;

  @UiThread
  public RefuseDialog_ViewBinding(RefuseDialog target) {
    // Defaults the search root to the window decor view, which holds the content set in the dialog
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseDialog_ViewBinding(RefuseDialog target, View source) {
    this.target = target;

    target.titletV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titletV'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletV = null;
    target.contentEt = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
  }
}
