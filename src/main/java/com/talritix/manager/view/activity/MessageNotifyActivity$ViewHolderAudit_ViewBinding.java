/*
 * Binds the audit message row's time, title, verification-status and content labels plus a detail
 * container to the holder, and unbind clears them. The id choices differ from the field names for
 * the content label and the container, so the row layout must use the ids shown, not ids derived
 * from the field names.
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

public class MessageNotifyActivity$ViewHolderAudit_ViewBinding implements Unbinder {
  private MessageNotifyActivity.ViewHolderAudit target;

  @UiThread
  public MessageNotifyActivity$ViewHolderAudit_ViewBinding(MessageNotifyActivity.ViewHolderAudit target,
      View source) {
    this.target = target;

    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_msg_verify_status, "field 'tvMsgVerifyStatus'", TextView.class);
    // The content label is read from the id content, without the tv_ prefix that the other labels
    // in this row use.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    // The field llMore is filled from ll_view_detail, not from the id more as in the alert rows,
    // so this row's layout must provide ll_view_detail.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_view_detail, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.ViewHolderAudit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvMsgTime = null;
    target.tvMsgTitle = null;
    target.tvMsgVerifyStatus = null;
    target.tvContent = null;
    target.llMore = null;
  }
}
