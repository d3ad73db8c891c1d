/*
 * Connects AcceptWaybillDialog's four view fields to views found under a source view and later
 * releases them. The one-argument constructor searches the dialog window's decor view, and each
 * lookup throws an exception naming the field if the id is missing or the view has another type.
 * unbind nulls the fields and may be called only once.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.library.widget.EditCancelText;

import talritix.manager.R;

public class AcceptWaybillDialog_ViewBinding implements Unbinder {
  private AcceptWaybillDialog target;

  @UiThread
  public AcceptWaybillDialog_ViewBinding(AcceptWaybillDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptWaybillDialog_ViewBinding(AcceptWaybillDialog target, View source) {
    this.target = target;

    target.selectWaySp = Utils.findRequiredViewAsType(source, R.id.select_way_sp, "field 'selectWaySp'", Spinner.class);
    target.originalWaybillNum = Utils.findRequiredViewAsType(source, R.id.original_waybill_num, "field 'originalWaybillNum'", EditCancelText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptWaybillDialog target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectWaySp = null;
    target.originalWaybillNum = null;
    target.mBtnConfirm = null;
    target.mBtnCancel = null;
  }
}
