/*
 * Binds seven views of one message row onto a MessageNotifyActivity.ViewHolderLeague and later
 * releases them. The constructor searches the row view by id and writes each match into the
 * holder. unbind can run only once: it drops the holder and then nulls every view field the
 * constructor filled.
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

public class MessageNotifyActivity$ViewHolderLeague_ViewBinding implements Unbinder
{
  private MessageNotifyActivity.ViewHolderLeague holder;

  /**
   * Must run on the UI thread; source must contain recv_time, title, account, order_info,
   * money_info, money_info_2 and more, or construction fails at the first missing id.
   */
  @UiThread
  public MessageNotifyActivity$ViewHolderLeague_ViewBinding(MessageNotifyActivity.ViewHolderLeague target, View source)
  {
    this.holder = target;
    target.recvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'recvTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.ordernfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'ordernfo'", TextView.class);
    target.moneyInfo = Utils.findRequiredViewAsType(source, R.id.money_info, "field 'moneyInfo'", TextView.class);
    target.moneyInfo2 = Utils.findRequiredViewAsType(source, R.id.money_info_2, "field 'moneyInfo2'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MessageNotifyActivity.ViewHolderLeague target = this.holder;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared, so a repeated unbind trips the null
    // check above.
    this.holder = null;
    target.recvTime = null;
    target.title = null;
    target.account = null;
    target.ordernfo = null;
    target.moneyInfo = null;
    target.moneyInfo2 = null;
    target.more = null;
  }
}
