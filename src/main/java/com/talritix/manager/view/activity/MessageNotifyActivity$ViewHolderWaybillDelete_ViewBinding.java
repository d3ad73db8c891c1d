/*
 * Connects seven row views to a MessageNotifyActivity.ViewHolderWaybillDelete and releases them
 * again. The constructor resolves the ids recv_time, title, subtitle, waybill_no, creator, deleter
 * and more inside source. unbind nulls the holder reference and those seven fields, and refuses a
 * second call.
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

public class MessageNotifyActivity$ViewHolderWaybillDelete_ViewBinding implements Unbinder
{
  private MessageNotifyActivity.ViewHolderWaybillDelete holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderWaybillDelete_ViewBinding(MessageNotifyActivity.ViewHolderWaybillDelete holder, View source)
  {
    this.holder = holder;
    holder.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    // waybill_no and creator are shared with the modify and print-repeat bindings; only deleter is
    // specific to this row.
    holder.tvWaybillNO = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'tvWaybillNO'", TextView.class);
    holder.tvCreator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'tvCreator'", TextView.class);
    holder.tvDeleter = Utils.findRequiredViewAsType(source, R.id.deleter, "field 'tvDeleter'", TextView.class);
    holder.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderWaybillDelete target = this.holder;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder first marks the binding as released before any field is touched.
    this.holder = null;
    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvWaybillNO = null;
    target.tvCreator = null;
    target.tvDeleter = null;
    target.llMore = null;
  }
}
