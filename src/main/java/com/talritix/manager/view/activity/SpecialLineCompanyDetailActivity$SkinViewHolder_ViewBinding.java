/*
 * Fills the skin chooser holder with its close icon and, for each of the four skins, a tappable
 * frame and a label. The activity attaches click listeners to the frames and draws check marks on
 * the labels. Unbinding nulls every field, and a repeated unbind throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SpecialLineCompanyDetailActivity$SkinViewHolder_ViewBinding implements Unbinder {
  private SpecialLineCompanyDetailActivity.SkinViewHolder target;

  @UiThread
  public SpecialLineCompanyDetailActivity$SkinViewHolder_ViewBinding(
      SpecialLineCompanyDetailActivity.SkinViewHolder target, View source) {
    this.target = target;

    // Each fl_* frame is a tap target and each tv_* label carries the check-box drawable. The
    // activity's click handlers use the pairs as skin indices 0 to 3, in the order black, blue,
    // red, purple.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'mTvBlack'", TextView.class);
    target.mFlBlack = Utils.findRequiredViewAsType(source, R.id.fl_black, "field 'mFlBlack'", FrameLayout.class);
    target.mTvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
    target.mFlBlue = Utils.findRequiredViewAsType(source, R.id.fl_blue, "field 'mFlBlue'", FrameLayout.class);
    target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", TextView.class);
    target.mFlRed = Utils.findRequiredViewAsType(source, R.id.fl_red, "field 'mFlRed'", FrameLayout.class);
    target.mTvPurple = Utils.findRequiredViewAsType(source, R.id.tv_purple, "field 'mTvPurple'", TextView.class);
    target.mFlPurple = Utils.findRequiredViewAsType(source, R.id.fl_purple, "field 'mFlPurple'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineCompanyDetailActivity.SkinViewHolder target = this.target;
    // The stored target is cleared before the fields are, so a repeated call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvBlack = null;
    target.mFlBlack = null;
    target.mTvBlue = null;
    target.mFlBlue = null;
    target.mTvRed = null;
    target.mFlRed = null;
    target.mTvPurple = null;
    target.mFlPurple = null;
  }
}
