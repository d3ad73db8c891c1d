/*
 * Finds the ten views of one right-hand row (nine text fields and the row layout) inside the given
 * source view and stores them on the holder; unbind sets them all back to null. Each lookup goes
 * through Utils.findRequiredViewAsType with the field name as its description, so a missing or
 * wrongly typed view fails here at bind time rather than later in getView. unbind clears the
 * target before the fields, so it works only once and a second call throws IllegalStateException.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SignListFragment$RightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignListFragment.RightAdapter.ViewHolder target;

  @UiThread
  public SignListFragment$RightAdapter$ViewHolder_ViewBinding(SignListFragment.RightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mTvSender'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvFromStation = Utils.findRequiredViewAsType(source, R.id.tv_from_station, "field 'mTvFromStation'", TextView.class);
    target.mTvToStation = Utils.findRequiredViewAsType(source, R.id.tv_to_station, "field 'mTvToStation'", TextView.class);
    target.mTvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_billing_time, "field 'mTvBillingTime'", TextView.class);
    // mLlMain is the only LinearLayout; RightAdapter.getView sets the row's stripe colour and its
    // click listener on it.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListFragment.RightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNum = null;
    target.mTvSender = null;
    target.mTvReceiver = null;
    target.mTvCollection = null;
    target.mTvCount = null;
    target.mTvGoodsName = null;
    target.mTvFromStation = null;
    target.mTvToStation = null;
    target.mTvBillingTime = null;
    target.mLlMain = null;
  }
}
