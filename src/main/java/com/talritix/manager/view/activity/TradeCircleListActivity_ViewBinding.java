/*
 * Binds the send-message bar of TradeCircleListActivity (the input field, plus icon, send button
 * and bar container) and routes send clicks to sendMessage. Every id is required, so the bar
 * layout must already be in the window when the binding is built. unbind may run only once; it
 * clears the four fields and the click listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TradeCircleListActivity_ViewBinding implements Unbinder {
  private TradeCircleListActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View sendMessageBtn;

  @UiThread
  public TradeCircleListActivity_ViewBinding(TradeCircleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCircleListActivity_ViewBinding(final TradeCircleListActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivActionMenuPlus = Utils.findRequiredViewAsType(source, R.id.iv_action_menu_plus, "field 'ivActionMenuPlus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_message_btn, "field 'tvSendMessageBtn' and method 'sendMessage'");
    target.tvSendMessageBtn = Utils.castView(view, R.id.tv_send_message_btn, "field 'tvSendMessageBtn'", TextView.class);
    sendMessageBtn = view;
    // Debounced so that a quick repeat tap does not call sendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'messageInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCircleListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.ivActionMenuPlus = null;
    target.tvSendMessageBtn = null;
    target.messageInput = null;

    sendMessageBtn.setOnClickListener(null);
    sendMessageBtn = null;
  }
}
