/*
 * Wires the company result row's view fields to views found under a given row root, and clears
 * them again. The constructor fills every field of the holder from the source view, failing if an
 * id is missing or a view has the wrong type. unbind can run only once, since it drops the target
 * and nulls each field it set.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ShipperSearchCompanyActivity$ViewHolder_ViewBinding implements Unbinder {
  private ShipperSearchCompanyActivity.ViewHolder target;

  @UiThread
  public ShipperSearchCompanyActivity$ViewHolder_ViewBinding(ShipperSearchCompanyActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no cast, unlike the AsType variant, so the plain View fields (this one
    // and the two line dividers) take whatever view sits under the id.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'mTvHeadImg'", TextView.class);
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHeadImg'", CircleImageView.class);
    target.mTvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_name_and_tel, "field 'mTvNameAndTel'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLineMarginLeft = Utils.findRequiredView(source, R.id.line_margin_left, "field 'mLineMarginLeft'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperSearchCompanyActivity.ViewHolder target = this.target;
    // A second unbind ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mLlContainer = null;
    target.mTvTitle = null;
    target.mTvHeadImg = null;
    target.mIvHeadImg = null;
    target.mTvNameAndTel = null;
    target.mTvAddress = null;
    target.mLineMarginLeft = null;
    target.mLine = null;
  }
}
