/*
 * Connects the seven view fields of the collection row holder to views inside an inflated row, and
 * clears them again. The constructor looks up each view by id in the source view. unbind drops its
 * own holder reference before nulling every field, so each binding can be cleared only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class CollectionListActivity$ViewHolder_ViewBinding implements Unbinder {
  private CollectionListActivity.ViewHolder target;

  @UiThread
  public CollectionListActivity$ViewHolder_ViewBinding(CollectionListActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from the row layout or
    // the view has the wrong type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTransPrice = Utils.findRequiredViewAsType(source, R.id.tv_trans_price, "field 'mTvTransPrice'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'mTvCollectTime'", TextView.class);
    target.mTvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mTvActualPrice'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListActivity.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTransPrice = null;
    target.mTvCouponPrice = null;
    target.mTvCollectTime = null;
    target.mTvActualPrice = null;
    target.mVDivider = null;
    target.mTvRemark = null;
  }
}
