/*
 * Butter Knife binding for CarInfoAdapter.ViewHolder. The constructor finds the required tv_info
 * TextView in the row view and stores it in the holder, and unbind() clears that reference.
 * unbind() is single-use: it drops its own target first, so a second call finds null and throws.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class CarInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarInfoAdapter.ViewHolder target;

  @UiThread
  public CarInfoAdapter$ViewHolder_ViewBinding(CarInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
  }
}
