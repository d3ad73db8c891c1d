/*
 * Finds the hint text and the red packet switch by id in the activity's view tree and stores them
 * in its fields. unbind clears those fields, and calling unbind again throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class RedPacketsChooseActivity_ViewBinding implements Unbinder {
  private RedPacketsChooseActivity target;

  @UiThread
  public RedPacketsChooseActivity_ViewBinding(RedPacketsChooseActivity target) {
    // Searches from the window's decor view, so the views must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsChooseActivity_ViewBinding(RedPacketsChooseActivity target, View source) {
    this.target = target;

    // Throws at once if either id is missing or has a different view type.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'tvHint'", TextView.class);
    target.cbSwitcher = Utils.findRequiredViewAsType(source, R.id.red_packet_switcher, "field 'cbSwitcher'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsChooseActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.cbSwitcher = null;
  }
}
