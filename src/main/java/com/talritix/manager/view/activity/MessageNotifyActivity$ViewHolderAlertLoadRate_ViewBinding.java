/*
 * Binds the load-rate alert row to its holder with nine views: receive time, title, subtitle,
 * alert text, driver, route, current and warning load-rate labels, and a "more" container. The ids
 * here are short names such as title and more instead of the tv_-prefixed ids of the
 * certification, loan and price rows, so the layout used for this holder has to declare exactly
 * these ids. Unbind clears the same nine fields in the same order.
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

public class MessageNotifyActivity$ViewHolderAlertLoadRate_ViewBinding implements Unbinder {
  private MessageNotifyActivity.ViewHolderAlertLoadRate target;

  @UiThread
  public MessageNotifyActivity$ViewHolderAlertLoadRate_ViewBinding(
      MessageNotifyActivity.ViewHolderAlertLoadRate target, View source) {
    this.target = target;

    target.tvRecvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'tvRecvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvMsgAlert = Utils.findRequiredViewAsType(source, R.id.msg_alert, "field 'tvMsgAlert'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'tvDriver'", TextView.class);
    target.tvFromTo = Utils.findRequiredViewAsType(source, R.id.from_to, "field 'tvFromTo'", TextView.class);
    // The current rate and the warning threshold are read from two separate ids, load_rate and
    // warn_load_rate, each into its own field.
    target.tvLoadRate = Utils.findRequiredViewAsType(source, R.id.load_rate, "field 'tvLoadRate'", TextView.class);
    target.tvWarnLoadRate = Utils.findRequiredViewAsType(source, R.id.warn_load_rate, "field 'tvWarnLoadRate'", TextView.class);
    // The container field llMore comes from the id more and is cast to LinearLayout, so that id
    // must be a LinearLayout or a subclass.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.ViewHolderAlertLoadRate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and a repeated call throws at the check above.
    this.target = null;

    target.tvRecvTime = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvMsgAlert = null;
    target.tvDriver = null;
    target.tvFromTo = null;
    target.tvLoadRate = null;
    target.tvWarnLoadRate = null;
    target.llMore = null;
  }
}
