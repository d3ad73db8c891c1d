/*
 * Finds the serial_number and turbo_mode checkboxes under the given root and stores them in
 * SettingVehicleActivity's fields; unbind() clears both.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.res.R;

public class SettingVehicleActivity_ViewBinding implements Unbinder {
  private SettingVehicleActivity target;

  @UiThread
  public SettingVehicleActivity_ViewBinding(SettingVehicleActivity target) {
    // The decor view is the root, so setContentView() must run before binding, as onCreate() does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingVehicleActivity_ViewBinding(SettingVehicleActivity target, View source) {
    this.target = target;

    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", CheckBox.class);
    target.turboMode = Utils.findRequiredViewAsType(source, R.id.turbo_mode, "field 'turboMode'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingVehicleActivity target = this.target;
    // Guards against a second unbind(), which throws once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serialNumber = null;
    target.turboMode = null;
  }
}
