/*
 * Binds the barcode screen's ListView field by resource ID, looking it up from the window's decor
 * view, and sets it back to null on unbind. The one-argument constructor is used when
 * ButterKnife.bind(this) runs on the activity after setContentView, and it forwards to the
 * two-argument form. A second unbind throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SettingPrintBarCodeActivity_ViewBinding implements Unbinder {
  private SettingPrintBarCodeActivity target;

  @UiThread
  public SettingPrintBarCodeActivity_ViewBinding(SettingPrintBarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrintBarCodeActivity_ViewBinding(SettingPrintBarCodeActivity target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrintBarCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
  }
}
