package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.manager.AppResources;

/**
 * Binds the waybill-delete row views; its creator and deleter use bare ids, unlike the tv_ ids in
 * the invalid row.
 */
public class MessageNotifyActivity$ViewHolderWaybillDelete_ViewBinding implements Unbinder
{
  private MessageNotifyActivity.ViewHolderWaybillDelete holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderWaybillDelete_ViewBinding(MessageNotifyActivity.ViewHolderWaybillDelete holder, View source)
  {
    // Stored for unbind, which clears these fields.
    this.holder = holder;
    holder.tvRecvTime = Utils.findRequiredViewAsType(source, AppResources.Id.recv_time, "field 'tvRecvTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, AppResources.Id.title, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, AppResources.Id.subtitle, "field 'tvSubTitle'", TextView.class);
    // waybill_no is shared with the modify and print-repeat rows, so those layouts must all keep
    // it.
    holder.tvWaybillNO = Utils.findRequiredViewAsType(source, AppResources.Id.waybill_no, "field 'tvWaybillNO'", TextView.class);
    holder.tvCreator = Utils.findRequiredViewAsType(source, AppResources.Id.creator, "field 'tvCreator'", TextView.class);
    holder.tvDeleter = Utils.findRequiredViewAsType(source, AppResources.Id.deleter, "field 'tvDeleter'", TextView.class);
    holder.llMore = Utils.findRequiredViewAsType(source, AppResources.Id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderWaybillDelete target = this.holder;
    // Throws on a second unbind, since holder is already null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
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
