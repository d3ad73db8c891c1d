/*
 * Finds the dialog's two text fields and two buttons by id, stores them in its fields, and clears
 * them again in unbind.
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

public class WeightAndVolumeInputDialog_ViewBinding implements Unbinder {
  private WeightAndVolumeInputDialog target;

  @UiThread
  public WeightAndVolumeInputDialog_ViewBinding(WeightAndVolumeInputDialog target) {
    // With no explicit source, the search starts at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightAndVolumeInputDialog_ViewBinding(WeightAndVolumeInputDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the expected class, and
    // the error names the field.
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    target.mEtVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'mEtVolume'", EditText.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightAndVolumeInputDialog target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWeight = null;
    target.mEtVolume = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
  }
}
