/*
 * Binds ten views of a row onto a MessageNotifyActivity.ViewHolderWaybillPrintRepeat and frees
 * them on unbind. The constructor looks up recv_time, title, subtitle, waybill_no, print_count,
 * print_time, fact_user, last_print_time, last_fact_user and more in source and stores each on the
 * holder. unbind drops the holder reference and nulls those ten fields. It throws on a second
 * call, so each binding is released once.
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

public class MessageNotifyActivity$ViewHolderWaybillPrintRepeat_ViewBinding implements Unbinder
{
  /**
   * Holds the bound holder until unbind; null afterwards.
   */
  private MessageNotifyActivity.ViewHolderWaybillPrintRepeat holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderWaybillPrintRepeat_ViewBinding(MessageNotifyActivity.ViewHolderWaybillPrintRepeat holder, View source)
  {
    this.holder = holder;
    holder.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    holder.tvWaybillNO = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'tvWaybillNO'", TextView.class);
    // print_count, print_time and fact_user describe the current print, and the last_ ids below
    // describe the previous one, each pair going into its own field.
    holder.tvPrintCount = Utils.findRequiredViewAsType(source, R.id.print_count, "field 'tvPrintCount'", TextView.class);
    holder.tvPrintTime = Utils.findRequiredViewAsType(source, R.id.print_time, "field 'tvPrintTime'", TextView.class);
    holder.tvFactUser = Utils.findRequiredViewAsType(source, R.id.fact_user, "field 'tvFactUser'", TextView.class);
    holder.tvLastPrintTime = Utils.findRequiredViewAsType(source, R.id.last_print_time, "field 'tvLastPrintTime'", TextView.class);
    holder.tvLastFactUser = Utils.findRequiredViewAsType(source, R.id.last_fact_user, "field 'tvLastFactUser'", TextView.class);
    // A missing more view fails here after nine fields are already set on the holder.
    holder.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderWaybillPrintRepeat target = this.holder;
    // Example: after the first unbind this field is null, so a second call throws
    // IllegalStateException with "Bindings already cleared."
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    // Each view reference is nulled so the holder no longer keeps the row's views alive.
    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvWaybillNO = null;
    target.tvPrintCount = null;
    target.tvPrintTime = null;
    target.tvFactUser = null;
    target.tvLastPrintTime = null;
    target.tvLastFactUser = null;
    target.llMore = null;
  }
}
