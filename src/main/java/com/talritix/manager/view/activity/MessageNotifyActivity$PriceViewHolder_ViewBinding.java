/*
 * Finds the price message row's time, money, description and route labels plus its detail
 * container under a root view, and writes them to the holder's fields. Unbind clears those five
 * fields and the stored holder.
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

public class MessageNotifyActivity$PriceViewHolder_ViewBinding implements Unbinder {
  private MessageNotifyActivity.PriceViewHolder target;

  @UiThread
  public MessageNotifyActivity$PriceViewHolder_ViewBinding(MessageNotifyActivity.PriceViewHolder target,
      View source) {
    this.target = target;

    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The route label comes from from_and_to and is typed like the other labels, so the layout
    // must place a TextView there.
    target.fromAndTo = Utils.findRequiredViewAsType(source, R.id.from_and_to, "field 'fromAndTo'", TextView.class);
    target.llViewDetail = Utils.findRequiredViewAsType(source, R.id.ll_view_detail, "field 'llViewDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.PriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind call throws at the check above.
    this.target = null;

    target.tvMsgTime = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.fromAndTo = null;
    target.llViewDetail = null;
  }
}
