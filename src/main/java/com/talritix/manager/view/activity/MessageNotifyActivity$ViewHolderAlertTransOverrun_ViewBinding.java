/*
 * Binds the transport-overrun alert row's nine views to its holder: the shared alert header labels
 * (receive time, title, subtitle, alert), driver and route labels, a start-date label, a
 * latest-arrival label and a "more" container. The constructor fills these fields from the given
 * root on the UI thread. Unbind nulls the same nine fields and clears the holder reference.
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

public class MessageNotifyActivity$ViewHolderAlertTransOverrun_ViewBinding implements Unbinder {
  private MessageNotifyActivity.ViewHolderAlertTransOverrun target;

  @UiThread
  public MessageNotifyActivity$ViewHolderAlertTransOverrun_ViewBinding(
      MessageNotifyActivity.ViewHolderAlertTransOverrun target, View source) {
    this.target = target;

    target.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvMsgAlert = Utils.findRequiredViewAsType(source, R.id.msg_alert, "field 'tvMsgAlert'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'tvDriver'", TextView.class);
    target.tvFromTo = Utils.findRequiredViewAsType(source, R.id.from_to, "field 'tvFromTo'", TextView.class);
    // The start date and latest arrival date are bound as separate text labels, each from its own
    // id, start_date and latest_arrive_date.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'tvStartDate'", TextView.class);
    target.tvLatestArriveDate = Utils.findRequiredViewAsType(source, R.id.latest_arrive_date, "field 'tvLatestArriveDate'", TextView.class);
    // llMore is cast to LinearLayout from the id more, matching the other alert bindings.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.ViewHolderAlertTransOverrun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, any further unbind on this object throws at the check above.
    this.target = null;

    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvMsgAlert = null;
    target.tvDriver = null;
    target.tvFromTo = null;
    target.tvStartDate = null;
    target.tvLatestArriveDate = null;
    target.llMore = null;
  }
}
