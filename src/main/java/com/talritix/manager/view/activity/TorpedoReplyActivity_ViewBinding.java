/*
 * Connects TorpedoReplyActivity's four annotated fields to views in its layout and wires the send
 * view's click to the activity's send method. Each lookup fails if the id is missing or has the
 * wrong view type. unbind clears the fields and detaches the click listener, and can run just
 * once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.view.InstantAutoComplete;

public class TorpedoReplyActivity_ViewBinding implements Unbinder {
  private TorpedoReplyActivity target;

  private View tvSendView;

  @UiThread
  public TorpedoReplyActivity_ViewBinding(TorpedoReplyActivity target) {
    // An activity binding with no explicit source view searches the window's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TorpedoReplyActivity_ViewBinding(final TorpedoReplyActivity target, View source) {
    this.target = target;

    View view;
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'send'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The send view is kept separately so unbind can remove its listener after the target's field
    // has been set to null.
    tvSendView = view;
    // The debouncing listener ignores quick repeated taps, so a double tap does not send the same
    // reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.send();
      }
    });
    target.iacStatus = Utils.findRequiredViewAsType(source, R.id.iac_status, "field 'iacStatus'", InstantAutoComplete.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorpedoReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evContent = null;
    target.tvOrderNum = null;
    target.tvSend = null;
    target.iacStatus = null;

    // Clearing the listener drops the anonymous listener's reference to the activity held by the
    // still-existing view.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
