/*
 * Looks up seven child views inside a message row and stores them on a
 * MessageNotifyActivity.ViewHolderDaily, then clears them again on unbind. The constructor does
 * every lookup at once and keeps the holder. unbind drops that holder and nulls each field the
 * constructor set, so the two calls pair up once per binding.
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

public class MessageNotifyActivity$ViewHolderDaily_ViewBinding implements Unbinder
{
  /**
   * Set by the constructor and nulled by unbind; a null value here is what marks this binding as
   * already released.
   */
  private MessageNotifyActivity.ViewHolderDaily holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderDaily_ViewBinding(MessageNotifyActivity.ViewHolderDaily holder, View source)
  {
    this.holder = holder;
    // Each lookup throws if the id is missing from source or the view is not the requested class;
    // the quoted field name appears in that error.
    holder.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    holder.tvRevenue = Utils.findRequiredViewAsType(source, R.id.revenue, "field 'tvRevenue'", TextView.class);
    holder.tvWaybillAccount = Utils.findRequiredViewAsType(source, R.id.waybill_account, "field 'tvWaybillAccount'", TextView.class);
    holder.tvCarAccount = Utils.findRequiredViewAsType(source, R.id.car_account, "field 'tvCarAccount'", TextView.class);
    holder.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderDaily target = this.holder;
    // A second unbind call finds null here and throws, so each binding can be released only once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvRevenue = null;
    target.tvWaybillAccount = null;
    target.tvCarAccount = null;
    target.llMore = null;
  }
}
