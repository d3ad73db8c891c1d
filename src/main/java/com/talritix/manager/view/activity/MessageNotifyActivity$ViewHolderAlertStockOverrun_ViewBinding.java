/*
 * Binds the stock-overrun alert row: receive time, title, subtitle and alert labels, two
 * overrun-count labels and a "more" container, seven views in all. It shares recv_time, title,
 * subtitle, msg_alert and more with the other alert bindings, but it has no driver or route
 * lookup. Unbind nulls the seven fields and drops the holder.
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

public class MessageNotifyActivity$ViewHolderAlertStockOverrun_ViewBinding implements Unbinder {
  private MessageNotifyActivity.ViewHolderAlertStockOverrun target;

  @UiThread
  public MessageNotifyActivity$ViewHolderAlertStockOverrun_ViewBinding(
      MessageNotifyActivity.ViewHolderAlertStockOverrun target, View source) {
    this.target = target;

    target.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvMsgAlert = Utils.findRequiredViewAsType(source, R.id.msg_alert, "field 'tvMsgAlert'", TextView.class);
    // The two count labels, from_overrun_cnt and to_overrun_cnt, replace the driver and route
    // labels used by the other alert rows, so this row's layout needs neither driver nor from_to.
    target.tvFromOverrunCnt = Utils.findRequiredViewAsType(source, R.id.from_overrun_cnt, "field 'tvFromOverrunCnt'", TextView.class);
    target.tvToOverrunCnt = Utils.findRequiredViewAsType(source, R.id.to_overrun_cnt, "field 'tvToOverrunCnt'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.ViewHolderAlertStockOverrun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means unbind already ran, and the check above turns a repeat call into an
    // exception.
    this.target = null;

    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvMsgAlert = null;
    target.tvFromOverrunCnt = null;
    target.tvToOverrunCnt = null;
    target.llMore = null;
  }
}
