/*
 * Fills seven view fields of a MessageNotifyActivity.ViewHolderModifyVerify from one row view and
 * empties them on unbind. Lookups run in the constructor in field order, and the holder reference
 * kept here is what unbind later clears. The constructor must come first; unbind then works
 * exactly once.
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

public class MessageNotifyActivity$ViewHolderModifyVerify_ViewBinding implements Unbinder
{
  private MessageNotifyActivity.ViewHolderModifyVerify holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderModifyVerify_ViewBinding(MessageNotifyActivity.ViewHolderModifyVerify holder, View source)
  {
    this.holder = holder;
    // These ids all carry a tv_ prefix, unlike the ids used by the sibling row bindings, so source
    // must be a row laid out with these names.
    holder.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    holder.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    holder.tvMsgVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_msg_verify_status, "field 'tvMsgVerifyStatus'", TextView.class);
    holder.tvWaybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tvWaybill'", TextView.class);
    holder.tvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_billing_time, "field 'tvBillingTime'", TextView.class);
    holder.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    // llMore comes from ll_view_detail rather than from more as in the sibling bindings; a layout
    // change must keep that id.
    holder.llMore = Utils.findRequiredViewAsType(source, R.id.ll_view_detail, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderModifyVerify target = this.holder;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    // Nulling each view reference lets the row's views be collected even if the holder object
    // stays alive.
    target.tvMsgTime = null;
    target.tvMsgTitle = null;
    target.tvMsgVerifyStatus = null;
    target.tvWaybill = null;
    target.tvBillingTime = null;
    target.tvCommitTime = null;
    target.llMore = null;
  }
}
