/*
 * Assigns PagePreviewActivity's view fields from its layout: company, route, contact, area, share
 * and avatar views, plus two view stubs. The constructor finds each id under the given root and
 * casts it to the field's type. unbind sets every field back to null and can run only once. No
 * click handlers are wired here, so any listeners must come from the activity itself.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PagePreviewActivity_ViewBinding implements Unbinder {
  private PagePreviewActivity target;

  @UiThread
  public PagePreviewActivity_ViewBinding(PagePreviewActivity target) {
    // Uses the decor view, so every id must be found within the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePreviewActivity_ViewBinding(PagePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRlDiy = Utils.findRequiredViewAsType(source, R.id.rl_diy, "field 'mRlDiy'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'mTvStartCity'", TextView.class);
    target.mTvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'mTvEndCity'", TextView.class);
    target.mRlLine = Utils.findRequiredViewAsType(source, R.id.rl_line, "field 'mRlLine'", RelativeLayout.class);
    target.mLlArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'mLlArea'", LinearLayout.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_company_addr, "field 'mTvCompanyAddr'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
    // The field holds the ViewStub itself. Inflating a stub removes it from the hierarchy, so the
    // inflated content has to be reached through the value inflate() returns, not through this
    // field.
    target.mViewStubLeft = Utils.findRequiredViewAsType(source, R.id.view_stub_left, "field 'mViewStubLeft'", ViewStub.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mViewStubRight = Utils.findRequiredViewAsType(source, R.id.view_stub_right, "field 'mViewStubRight'", ViewStub.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mIvLineArrow = Utils.findRequiredViewAsType(source, R.id.iv_line_arrow, "field 'mIvLineArrow'", ImageView.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    // Found without a cast, so the field is typed as a plain View.
    target.mViewLineContactTop = Utils.findRequiredView(source, R.id.view_line_contact_top, "field 'mViewLineContactTop'");
    target.mIvContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
    target.mViewLineContactBottom = Utils.findRequiredView(source, R.id.view_line_contact_bottom, "field 'mViewLineContactBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePreviewActivity target = this.target;
    // target is cleared first, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views in its old layout.
    target.mFlContent = null;
    target.mRlDiy = null;
    target.mScrollView = null;
    target.mTvCompanyName = null;
    target.mTvStartCity = null;
    target.mTvEndCity = null;
    target.mRlLine = null;
    target.mLlArea = null;
    target.mTvContact = null;
    target.mTvCompanyAddr = null;
    target.mLlContact = null;
    target.mViewStubLeft = null;
    target.mTvArea = null;
    target.mViewStubRight = null;
    target.mLlShare = null;
    target.mIvLineArrow = null;
    target.mCivAvatar = null;
    target.mLlCompany = null;
    target.mViewLineContactTop = null;
    target.mIvContact = null;
    target.mViewLineContactBottom = null;
  }
}
