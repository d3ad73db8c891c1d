/*
 * Looks up a route row's title, description and call views for the route list holder, and drops
 * those references on unbind. The holder's constructor starts this binding through
 * ButterKnife.bind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SpecialLineCompanyDetailActivity$RouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialLineCompanyDetailActivity.RouteAdapter.ViewHolder target;

  @UiThread
  public SpecialLineCompanyDetailActivity$RouteAdapter$ViewHolder_ViewBinding(
      SpecialLineCompanyDetailActivity.RouteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type, so the layout
    // and these fields must change together.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mIvCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineCompanyDetailActivity.RouteAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvDesc = null;
    target.mIvCall = null;
  }
}
