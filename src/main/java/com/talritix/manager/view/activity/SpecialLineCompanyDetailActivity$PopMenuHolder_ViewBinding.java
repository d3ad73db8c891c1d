/*
 * Binds the popup-menu row holder's four fields to views found under the row's root view, and
 * clears them again on unbind. The constructor must receive the inflated row view. A missing id or
 * a view of the wrong type makes ButterKnife throw, and the quoted field description appears in
 * that error message.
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

import talritix.manager.R;

public class SpecialLineCompanyDetailActivity$PopMenuHolder_ViewBinding implements Unbinder {
  private SpecialLineCompanyDetailActivity.PopMenuHolder target;

  @UiThread
  public SpecialLineCompanyDetailActivity$PopMenuHolder_ViewBinding(
      SpecialLineCompanyDetailActivity.PopMenuHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before the views are cleared, so a second unbind
    // call throws IllegalStateException instead of passing silently.
    SpecialLineCompanyDetailActivity.PopMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvContent = null;
    target.mLlContent = null;
    target.mVLine = null;
  }
}
