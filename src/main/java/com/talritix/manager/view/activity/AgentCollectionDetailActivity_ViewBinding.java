/*
 * Looks up the agent collection detail screen's views and stores them into the activity's fields.
 * It also sends clicks on the order-detail text to the activity's orderDetail method and clicks on
 * the send button to its send method. The binding keeps the target and both clicked views, so
 * unbind can later null the fields and detach the listeners. Unbind may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AgentCollectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private AgentCollectionDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View orderDetailView;

  private View sendView;

  @UiThread
  public AgentCollectionDetailActivity_ViewBinding(AgentCollectionDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCollectionDetailActivity_ViewBinding(final AgentCollectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvCoDeliveryTodo =
        Utils.findRequiredViewAsType(source, R.id.tv_co_delivery_todo, "field 'tvCoDeliveryTodo'", TextView.class);
    target.tvCoDeliveryFeeTodo =
        Utils.findRequiredViewAsType(source, R.id.tv_co_delivery_fee_todo, "field 'tvCoDeliveryFeeTodo'", TextView.class);
    target.tvPayCoDeliveryTodo =
        Utils.findRequiredViewAsType(source, R.id.tv_pay_co_delivery_todo, "field 'tvPayCoDeliveryTodo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    // Clicks go through DebouncingOnClickListener, which suppresses rapid repeat clicks, so a
    // double tap does not call orderDetail twice.
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'orderDetail'");
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'send'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCollectionDetailActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.tvMoney = null;
    target.tvOrder = null;
    target.tvCoDeliveryTodo = null;
    target.tvCoDeliveryFeeTodo = null;
    target.tvPayCoDeliveryTodo = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tvId = null;
    target.tvPhone = null;
    target.llSend = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the target.
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
