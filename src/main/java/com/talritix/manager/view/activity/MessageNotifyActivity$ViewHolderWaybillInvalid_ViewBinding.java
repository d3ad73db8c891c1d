/*
 * Binds eight views of one row, one more than most sibling bindings, onto a
 * MessageNotifyActivity.ViewHolderWaybillInvalid and frees them later. The constructor looks each
 * id up in source and assigns the match to the holder. unbind may be called once; it drops the
 * holder, then nulls all eight fields in the same order they were set.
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

public class MessageNotifyActivity$ViewHolderWaybillInvalid_ViewBinding implements Unbinder
{
  /**
   * Non-null only between construction and the first unbind call.
   */
  private MessageNotifyActivity.ViewHolderWaybillInvalid holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderWaybillInvalid_ViewBinding(MessageNotifyActivity.ViewHolderWaybillInvalid holder, View source)
  {
    this.holder = holder;
    holder.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    // From here on the ids use a tv_ prefix, so creator in this row is tv_creator, not creator as
    // in the delete and modify rows.
    holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    holder.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    holder.tvInvalider = Utils.findRequiredViewAsType(source, R.id.tv_invalider, "field 'tvInvalider'", TextView.class);
    // tvTime has no counterpart in the other waybill bindings; a row layout for this holder must
    // include tv_time.
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderWaybillInvalid target = this.holder;
    // A released binding throws here instead of silently nulling fields twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvNumber = null;
    target.tvCreator = null;
    target.tvInvalider = null;
    target.tvTime = null;
    target.llMore = null;
  }
}
