/*
 * Binds the comment row holder's ten view fields and wires the row's content area to the holder's
 * clickContent method. The constructor looks up each view by id and throws when one is missing. It
 * keeps the clickable content view so unbind can later remove its listener. unbind nulls its
 * target first, so a second call throws, then clears every field and detaches the listener.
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

import talritix.app.R;

public class CommentListActivity$ViewHolder_ViewBinding implements Unbinder {
  private CommentListActivity.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View contentView;

  @UiThread
  public CommentListActivity$ViewHolder_ViewBinding(final CommentListActivity.ViewHolder target, View source) {
    this.target = target;

    // Lookups fail with the quoted field or method name when an id is absent from the row layout.
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvPublishContent = Utils.findRequiredViewAsType(source, R.id.tv_publish_content, "field 'mTvPublishContent'", TextView.class);
    target.mViewSplitLine1 = Utils.findRequiredView(source, R.id.view_split_line1, "field 'mViewSplitLine1'");
    target.mViewSplitLine2 = Utils.findRequiredView(source, R.id.view_split_line2, "field 'mViewSplitLine2'");
    target.mViewSplitMarginLine1 = Utils.findRequiredView(source, R.id.view_split_margin_line1, "field 'mViewSplitMarginLine1'");
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'clickContent'");
    contentView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables clicks,
    // so rapid taps run clickContent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvComment = null;
    target.mTvTime = null;
    target.mIvImage = null;
    target.mTvPublishContent = null;
    target.mViewSplitLine1 = null;
    target.mViewSplitLine2 = null;
    target.mViewSplitMarginLine1 = null;
    target.mTvSeeMore = null;

    // Removing the listener stops the row view from reaching the holder through the click
    // callback.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
