/*
 * Finds the certification message row's time label, description label and detail container under a
 * root view and stores them on the holder. The constructor fills those three fields, and unbind
 * nulls them again and drops the holder, so each binding object can be released only once.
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

public class MessageNotifyActivity$CertificationViewHolder_ViewBinding implements Unbinder {
  private MessageNotifyActivity.CertificationViewHolder target;

  /**
   * Must run on the UI thread and is given the row's root view; source is only read here and is
   * not kept.
   */
  @UiThread
  public MessageNotifyActivity$CertificationViewHolder_ViewBinding(
      MessageNotifyActivity.CertificationViewHolder target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the field if the id is absent under source or the
    // view is not a TextView; the quoted text only feeds that message.
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llViewDetail = Utils.findRequiredViewAsType(source, R.id.ll_view_detail, "field 'llViewDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.CertificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTime = null;
    target.tvDesc = null;
    target.llViewDetail = null;
  }
}
