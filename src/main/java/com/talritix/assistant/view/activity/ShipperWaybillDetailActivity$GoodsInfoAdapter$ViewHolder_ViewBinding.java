/*
 * Connects a goods-row ViewHolder to its two TextViews: the constructor looks up tv_key and
 * tv_value in the row view and stores them on the holder, and unbind later clears them. The stored
 * target lets unbind succeed only once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ShipperWaybillDetailActivity$GoodsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShipperWaybillDetailActivity.GoodsInfoAdapter.ViewHolder target;

  @UiThread
  public ShipperWaybillDetailActivity$GoodsInfoAdapter$ViewHolder_ViewBinding(
      ShipperWaybillDetailActivity.GoodsInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperWaybillDetailActivity.GoodsInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
  }
}
