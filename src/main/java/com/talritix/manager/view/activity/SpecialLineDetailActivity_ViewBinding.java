/*
 * Binds the views of SpecialLineDetailActivity's layout into the activity's fields and releases
 * them again. One constructor uses the window's decor view as the search root and passes it to the
 * other. That constructor looks up every view by id under the root and assigns it, so the layout
 * must already be set before construction. unbind() is the reverse step: it drops the stored
 * activity and nulls each assigned field, and it may run only once per binding instance.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.view.MoreTextView;

public class SpecialLineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind() and null afterwards, which is how unbind() detects a
   * second call.
   */
  private SpecialLineDetailActivity target;

  @UiThread
  public SpecialLineDetailActivity_ViewBinding(SpecialLineDetailActivity target) {
    // The decor view holds the content set by setContentView, so this form works for an activity
    // only after its layout is inflated; calling it earlier makes the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialLineDetailActivity_ViewBinding(SpecialLineDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is not of the given class. The layout must therefore contain all of these ids with
    // matching types; the quoted text exists only for that message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvStartPerson = Utils.findRequiredViewAsType(source, R.id.tv_start_person, "field 'tvStartPerson'", TextView.class);
    target.tvStartTel = Utils.findRequiredViewAsType(source, R.id.tv_start_tel, "field 'tvStartTel'", TextView.class);
    target.ivStartTel = Utils.findRequiredViewAsType(source, R.id.iv_start_tel, "field 'ivStartTel'", ImageView.class);
    target.ivStartLocation = Utils.findRequiredViewAsType(source, R.id.iv_start_location, "field 'ivStartLocation'", ImageView.class);
    target.tvToLocation = Utils.findRequiredViewAsType(source, R.id.tv_to_location, "field 'tvToLocation'", TextView.class);
    target.tvToPerson = Utils.findRequiredViewAsType(source, R.id.tv_to_person, "field 'tvToPerson'", TextView.class);
    target.tvToTel = Utils.findRequiredViewAsType(source, R.id.tv_to_tel, "field 'tvToTel'", TextView.class);
    target.ivToTel = Utils.findRequiredViewAsType(source, R.id.iv_to_tel, "field 'ivToTel'", ImageView.class);
    target.ivToLocation = Utils.findRequiredViewAsType(source, R.id.iv_to_location, "field 'ivToLocation'", ImageView.class);
    target.tvDepartTime = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tvDepartTime'", TextView.class);
    target.llDepartTime = Utils.findRequiredViewAsType(source, R.id.ll_depart_time, "field 'llDepartTime'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_valid_period, "field 'tvValidPeriod'", TextView.class);
    target.llValidPeriod = Utils.findRequiredViewAsType(source, R.id.ll_valid_period, "field 'llValidPeriod'", LinearLayout.class);
    target.llExtraInfo = Utils.findRequiredViewAsType(source, R.id.ll_extra_info, "field 'llExtraInfo'", LinearLayout.class);
    // The field is typed as CircleImageView, so the view with this id must be that class or a
    // subclass, not a plain ImageView.
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvRouteCount = Utils.findRequiredViewAsType(source, R.id.tv_route_count, "field 'tvRouteCount'", TextView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    target.viewCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.view_company_introduce, "field 'viewCompanyIntroduce'", MoreTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before nulling the views means a repeated call
    // finds null and throws instead of silently succeeding.
    SpecialLineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view hierarchy be released even if the activity object lives
    // on; any of these fields read after this point is null.
    target.scrollView = null;
    target.tvStartLocation = null;
    target.tvStartPerson = null;
    target.tvStartTel = null;
    target.ivStartTel = null;
    target.ivStartLocation = null;
    target.tvToLocation = null;
    target.tvToPerson = null;
    target.tvToTel = null;
    target.ivToTel = null;
    target.ivToLocation = null;
    target.tvDepartTime = null;
    target.llDepartTime = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvValidPeriod = null;
    target.llValidPeriod = null;
    target.llExtraInfo = null;
    target.ivCompanyIcon = null;
    target.tvCompanyName = null;
    target.llCompany = null;
    target.llRoute = null;
    target.llPic = null;
    target.tvRouteCount = null;
    target.tvPicCount = null;
    target.viewCompanyIntroduce = null;
  }
}
