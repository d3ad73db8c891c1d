/*
 * Connects the company list's row holder to its views. The constructor looks up each of the ten
 * child views of an inflated row by resource id and stores it in the matching holder field, and
 * unbind later clears those fields. ButterKnife.bind in the holder's constructor creates this
 * object, so every field is filled before bindItem runs.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;
import assistant.common.view.StarRatingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.common.R;

public class SpecialLineCompanyListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private SpecialLineCompanyListActivity.ViewHolder holder;

  @UiThread
  public SpecialLineCompanyListActivity$ViewHolder_ViewBinding(SpecialLineCompanyListActivity.ViewHolder target,
      View source) {
    this.holder = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the requested class, naming the field in the message. A layout edit that drops or retypes a
    // view therefore fails here rather than later in bindItem.
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyLocation = Utils.findRequiredViewAsType(source, R.id.tv_company_location, "field 'tvCompanyLocation'", TextView.class);
    target.tvCompanyTel = Utils.findRequiredViewAsType(source, R.id.tv_company_tel, "field 'tvCompanyTel'", TextView.class);
    target.tvCompanyRoute = Utils.findRequiredViewAsType(source, R.id.tv_company_route, "field 'tvCompanyRoute'", TextView.class);
    target.tvCallTell = Utils.findRequiredViewAsType(source, R.id.tv_call_tell, "field 'tvCallTell'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.srvRate = Utils.findRequiredViewAsType(source, R.id.srv_rate, "field 'srvRate'", StarRatingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineCompanyListActivity.ViewHolder target = this.holder;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Drops every reference the holder keeps to the row's views, one field per binding made in the
    // constructor.
    target.ivCompanyIcon = null;
    target.tvCompanyName = null;
    target.tvCompanyLocation = null;
    target.tvCompanyTel = null;
    target.tvCompanyRoute = null;
    target.tvCallTell = null;
    target.llContainer = null;
    target.tvDistance = null;
    target.llTag = null;
    target.srvRate = null;
  }
}
