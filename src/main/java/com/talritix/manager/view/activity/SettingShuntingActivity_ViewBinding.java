/*
 * Finds the allow_freedom_shunting checkbox under the given root and stores it in
 * SettingShuntingActivity's field; unbind() clears that field again.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.res.R;

public class SettingShuntingActivity_ViewBinding implements Unbinder {
  private SettingShuntingActivity target;

  @UiThread
  public SettingShuntingActivity_ViewBinding(SettingShuntingActivity target) {
    // Uses the decor view as the root, so the layout must already have been added before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingShuntingActivity_ViewBinding(SettingShuntingActivity target, View source) {
    this.target = target;

    target.cbAllowFreedomShunting = Utils.findRequiredViewAsType(source, R.id.allow_freedom_shunting, "field 'cbAllowFreedomShunting'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingShuntingActivity target = this.target;
    // unbind() works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAllowFreedomShunting = null;
  }
}
