/*
 * Fills OnlinePaySettingActivity's toolbar, checkbox and layout fields from its view tree and
 * clears them on unbind. No listeners are set here; the activity attaches its own checkbox
 * listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class OnlinePaySettingActivity_ViewBinding implements Unbinder {
  private OnlinePaySettingActivity target;

  @UiThread
  public OnlinePaySettingActivity_ViewBinding(OnlinePaySettingActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePaySettingActivity_ViewBinding(OnlinePaySettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCbOnlinePayPop = Utils.findRequiredViewAsType(source, R.id.cb_online_pay_pop, "field 'mCbOnlinePayPop'", CheckBox.class);
    target.mLlOnlinePayPop = Utils.findRequiredViewAsType(source, R.id.ll_online_pay_pop, "field 'mLlOnlinePayPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePaySettingActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbOnlinePayPop = null;
    target.mLlOnlinePayPop = null;
  }
}
