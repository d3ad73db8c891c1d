/*
 * Binds the profit-rate alert row's nine views to its holder and releases them in unbind. Seven
 * lookups use the same ids as the load-rate alert binding: recv_time through from_to, and more.
 * Only profit_rate and warn_profit_rate differ, so a layout for this row needs those shared ids
 * plus the two rate ids. Unbind nulls the nine fields in lookup order.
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

public class MessageNotifyActivity$ViewHolderAlertProfitRate_ViewBinding implements Unbinder {
  private MessageNotifyActivity.ViewHolderAlertProfitRate target;

  @UiThread
  public MessageNotifyActivity$ViewHolderAlertProfitRate_ViewBinding(
      MessageNotifyActivity.ViewHolderAlertProfitRate target, View source) {
    this.target = target;

    target.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvMsgAlert = Utils.findRequiredViewAsType(source, R.id.msg_alert, "field 'tvMsgAlert'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'tvDriver'", TextView.class);
    target.tvFromTo = Utils.findRequiredViewAsType(source, R.id.from_to, "field 'tvFromTo'", TextView.class);
    // The current profit rate and its warning threshold come from two distinct ids and fill two
    // separate fields.
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.profit_rate, "field 'tvProfitRate'", TextView.class);
    target.tvWarnProfitRate = Utils.findRequiredViewAsType(source, R.id.warn_profit_rate, "field 'tvWarnProfitRate'", TextView.class);
    // As in the other alert rows, llMore is read from the id more and cast to LinearLayout.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.ViewHolderAlertProfitRate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind throws rather than silently repeating the
    // nulling.
    this.target = null;

    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvMsgAlert = null;
    target.tvDriver = null;
    target.tvFromTo = null;
    target.tvProfitRate = null;
    target.tvWarnProfitRate = null;
    target.llMore = null;
  }
}
