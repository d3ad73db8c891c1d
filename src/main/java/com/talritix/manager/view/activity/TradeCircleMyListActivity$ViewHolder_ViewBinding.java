/*
 * Binds the views of one trade-circle list row to the fields of its view holder, then clears them
 * again. The constructor looks up each view by resource id in the row layout. unbind nulls those
 * same fields and drops its link to the holder, so each binding is set up once and cleared once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.res.R;

public class TradeCircleMyListActivity$ViewHolder_ViewBinding implements Unbinder {
  private TradeCircleMyListActivity.ViewHolder target;

  @UiThread
  public TradeCircleMyListActivity$ViewHolder_ViewBinding(TradeCircleMyListActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is not in the inflated layout. The quoted field name is used
    // only in that error message.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvVerifyStatusFlag = Utils.findRequiredViewAsType(source, R.id.tv_verify_status_flag, "field 'mTvVerifyStatusFlag'", TextView.class);
    target.mTvViewerScopeFlag = Utils.findRequiredViewAsType(source, R.id.tv_viewer_scope_flag, "field 'mTvViewerScopeFlag'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCircleMyListActivity.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so one binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVDivider = null;
    target.mTvYear = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvVerifyStatusFlag = null;
    target.mTvViewerScopeFlag = null;
    target.mIvPhoto = null;
    target.mTvContent = null;
  }
}
