/*
 * Wires seven views of a row into a MessageNotifyActivity.ViewHolderTradeAssistant and undoes that
 * on unbind. The constructor looks each view up by id in source and stores it on the holder.
 * unbind checks that the binding is still live, drops the holder and nulls every field it had set.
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

/**
 * Implements Unbinder so the owner can release the row's views through a single unbind call.
 */
public class MessageNotifyActivity$ViewHolderTradeAssistant_ViewBinding implements Unbinder
{
  private MessageNotifyActivity.ViewHolderTradeAssistant holder;

  @UiThread
  public MessageNotifyActivity$ViewHolderTradeAssistant_ViewBinding(MessageNotifyActivity.ViewHolderTradeAssistant target, View source)
  {
    this.holder = target;
    // If a later lookup throws, the constructor stops there and the fields assigned before it stay
    // set on the holder.
    target.recvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'recvTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderTradeAssistant target = this.holder;
    // Example: calling unbind twice clears the fields the first time and throws
    // IllegalStateException the second time.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    target.recvTime = null;
    target.title = null;
    target.account = null;
    target.payType = null;
    target.payMethod = null;
    target.payTime = null;
    target.more = null;
  }
}
