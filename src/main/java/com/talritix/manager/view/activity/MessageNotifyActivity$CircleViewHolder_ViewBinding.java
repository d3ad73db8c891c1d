/*
 * Attaches six views of the circle message row (title, time, description, reason and content
 * labels, plus a detail container) from a root view to the holder's fields, and detaches them
 * later. The constructor runs on the UI thread with the row's view, and unbind reverses it field
 * by field.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.manager.R;

public class MessageNotifyActivity$CircleViewHolder_ViewBinding implements Unbinder {
  private MessageNotifyActivity.CircleViewHolder target;

  @UiThread
  public MessageNotifyActivity$CircleViewHolder_ViewBinding(MessageNotifyActivity.CircleViewHolder target,
      View source) {
    // The holder is kept so unbind can reach the same fields later; a null here marks the binding
    // as already released.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The container is cast to LinearLayout, so a layout that puts another view type at
    // ll_view_detail fails here rather than on later use.
    target.mLlViewDetail = Utils.findRequiredViewAsType(source, R.id.ll_view_detail, "field 'mLlViewDetail'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.CircleViewHolder target = this.target;
    // A second unbind throws instead of returning quietly, which exposes a double release in the
    // owner's lifecycle handling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsgTime = null;
    target.mTvDesc = null;
    target.mTvReason = null;
    target.mTvContent = null;
    target.mLlViewDetail = null;
  }
}
