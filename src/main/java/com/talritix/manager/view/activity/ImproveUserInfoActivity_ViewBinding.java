/*
 * Connects the profile screen's annotated fields and its commit click to the views in its layout,
 * and releases them again. The one-argument constructor uses the window's decor view as the root,
 * and the two-argument one finds each view by id, casting it to the field's type. The commit view
 * gets a debouncing listener that calls clickCommit, and it is kept so unbind can detach that
 * listener. unbind works once and throws on a second call.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class ImproveUserInfoActivity_ViewBinding implements Unbinder {
  private ImproveUserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View commitView;

  @UiThread
  public ImproveUserInfoActivity_ViewBinding(ImproveUserInfoActivity target) {
    // The activity's decor view contains its whole content, so every id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveUserInfoActivity_ViewBinding(final ImproveUserInfoActivity target, View source) {
    this.target = target;

    target.mIvUploadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_upload_photo, "field 'mIvUploadPhoto'", ImageView.class);
    target.mCivImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'mCivImage'", CircleImageView.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'mIvUserName'", ImageView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditCancelText.class);
    target.mVUserName = Utils.findRequiredView(source, R.id.v_user_name, "field 'mVUserName'");
    target.mIvCompanyName = Utils.findRequiredViewAsType(source, R.id.iv_company_name, "field 'mIvCompanyName'", ImageView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditCancelText.class);
    target.mVCompanyName = Utils.findRequiredView(source, R.id.v_company_name, "field 'mVCompanyName'");
    View view;
    // The failure message names both the field and the method, since one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'clickCommit'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops clicks that arrive too close together, which keeps a fast
    // double tap from calling clickCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.mIvUploadPhoto = null;
    target.mCivImage = null;
    target.mTvJump = null;
    target.mIvUserName = null;
    target.mEtUserName = null;
    target.mVUserName = null;
    target.mIvCompanyName = null;
    target.mEtCompanyName = null;
    target.mVCompanyName = null;
    target.mTvCommit = null;

    // Detaching the listener stops it from calling clickCommit on the released activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
