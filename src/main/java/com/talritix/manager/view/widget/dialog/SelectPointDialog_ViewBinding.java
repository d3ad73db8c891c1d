/*
 * Looks up SelectPointDialog's spinner and two buttons under the dialog's decor view and stores
 * them in its fields; unbind nulls them and may run only once.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SelectPointDialog_ViewBinding implements Unbinder {
  private SelectPointDialog target;

  @UiThread
  public SelectPointDialog_ViewBinding(SelectPointDialog target) {
    // With no root passed, the decor view of the dialog window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPointDialog_ViewBinding(SelectPointDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type fails immediately with the quoted field description.
    target.selectWaySp = Utils.findRequiredViewAsType(source, R.id.select_way_sp, "field 'selectWaySp'", Spinner.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPointDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectWaySp = null;
    target.mBtnConfirm = null;
    target.mBtnCancel = null;
  }
}
