/*
 * Butter Knife binding for GoodsLoadStatusAdapter.ViewHolder. The constructor finds the three
 * required TextViews in the row for the serial number, load state and unload state. It fails at
 * bind time if an id is missing or not a TextView. unbind() nulls those fields and throws if it is
 * called a second time.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class GoodsLoadStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsLoadStatusAdapter.ViewHolder target;

  @UiThread
  public GoodsLoadStatusAdapter$ViewHolder_ViewBinding(GoodsLoadStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'mTvSerialNum'", TextView.class);
    target.mTvLoadState = Utils.findRequiredViewAsType(source, R.id.tv_load_state, "field 'mTvLoadState'", TextView.class);
    target.mTvUnloadState = Utils.findRequiredViewAsType(source, R.id.tv_unload_state, "field 'mTvUnloadState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before its fields are nulled, so the second-call
    // check depends on this order.
    GoodsLoadStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSerialNum = null;
    target.mTvLoadState = null;
    target.mTvUnloadState = null;
  }
}
