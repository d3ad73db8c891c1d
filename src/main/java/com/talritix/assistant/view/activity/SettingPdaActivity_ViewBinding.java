/*
 * Looks up a SettingPdaActivity's scan-method text view and pre-load check box under a root view,
 * the window's decor view by default, and stores them in the activity's fields. There are no click
 * bindings here. Calling unbind only nulls the two fields, and a second call throws because the
 * target has already been cleared.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SettingPdaActivity_ViewBinding implements Unbinder {
  private SettingPdaActivity target;

  @UiThread
  public SettingPdaActivity_ViewBinding(SettingPdaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPdaActivity_ViewBinding(SettingPdaActivity target, View source) {
    this.target = target;

    target.mTvSupportScanMethods = Utils.findRequiredViewAsType(source, R.id.tv_support_scan_methods, "field 'mTvSupportScanMethods'", TextView.class);
    target.mCbEnablePreLoad = Utils.findRequiredViewAsType(source, R.id.cb_start_pre_load, "field 'mCbEnablePreLoad'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPdaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSupportScanMethods = null;
    target.mCbEnablePreLoad = null;
  }
}
