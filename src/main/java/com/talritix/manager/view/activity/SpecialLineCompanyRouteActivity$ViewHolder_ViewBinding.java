/*
 * Connects the company route row holder to its six views. The constructor finds each view by
 * resource id in the inflated row and assigns it to the holder field, throwing if a view is
 * missing or of the wrong class. unbind clears the fields, and ButterKnife.bind in the holder's
 * constructor creates this object.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.common.R;

public class SpecialLineCompanyRouteActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw instead of running twice.
   */
  private SpecialLineCompanyRouteActivity.ViewHolder holder;

  @UiThread
  public SpecialLineCompanyRouteActivity$ViewHolder_ViewBinding(SpecialLineCompanyRouteActivity.ViewHolder target,
      View source) {
    this.holder = target;

    target.tvStartProvince = Utils.findRequiredViewAsType(source, R.id.tv_start_province, "field 'tvStartProvince'", TextView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvToProvince = Utils.findRequiredViewAsType(source, R.id.tv_to_province, "field 'tvToProvince'", TextView.class);
    target.tvToCity = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'tvToCity'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineCompanyRouteActivity.ViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Drops every reference the holder keeps to the row's views.
    target.tvStartProvince = null;
    target.tvStartCity = null;
    target.tvToProvince = null;
    target.tvToCity = null;
    target.llContainer = null;
    target.ivFlag = null;
  }
}
