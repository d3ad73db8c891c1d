/*
 * Connects each field of MessageDirverActivity.ViewHolder to its view in a row and later clears
 * those references. The constructor looks up every id under source and casts it to the field's
 * type. unbind undoes this, and only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class MessageDirverActivity$ViewHolder_ViewBinding implements Unbinder {
  private MessageDirverActivity.ViewHolder target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType fails when the id is missing from the
   * layout or the view has another type, and the quoted field name is used in that error.
   */
  @UiThread
  public MessageDirverActivity$ViewHolder_ViewBinding(MessageDirverActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.recvTime = Utils.findRequiredViewAsType(source, R.id.recv_time, "field 'recvTime'", TextView.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", Button.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.payInfo = Utils.findRequiredViewAsType(source, R.id.pay_info, "field 'payInfo'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", LinearLayout.class);
    target.contentLy = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'contentLy'", LinearLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.me = Utils.findRequiredViewAsType(source, R.id.me, "field 'me'", Button.class);
  }

  /**
   * Clears the stored target first, so a second call hits the null check and throws instead of
   * running twice. It then drops every view reference so the holder no longer keeps the row's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageDirverActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recvTime = null;
    target.custom = null;
    target.payType = null;
    target.payAmount = null;
    target.payInfo = null;
    target.title = null;
    target.subtitle = null;
    target.detail = null;
    target.rightArrow = null;
    target.titleLabel = null;
    target.contentLy = null;
    target.more = null;
    target.me = null;
  }
}
