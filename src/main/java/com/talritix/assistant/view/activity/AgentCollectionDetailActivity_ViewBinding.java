/*
 * Binds the detail screen's twelve TextViews into AgentCollectionDetailActivity and routes taps on
 * tv_order_detail to orderDetail, then reverses both in unbind. Each view is found by R.id under
 * the root view. ButterKnife's Utils throws if a view is absent or of another type, with the
 * quoted field or method name in the message. The binding holds the target and the clicked view
 * until unbind, which may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AgentCollectionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null here makes a repeat unbind throw.
     */
    private AgentCollectionDetailActivity target;

    /**
     * Held only so unbind can detach the click listener; no field of the activity refers to this
     * view.
     */
    private View orderDetailClickView;

    @UiThread
    public AgentCollectionDetailActivity_ViewBinding(AgentCollectionDetailActivity target) {
        // Uses the decor view as the root, so the content layout must already be set. The activity
        // calls setContentLayout before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentCollectionDetailActivity_ViewBinding(final AgentCollectionDetailActivity target, View source) {
        this.target = target;

        target.tvExchangeTicket = Utils.findRequiredViewAsType(source, R.id.tv_exchange_ticket, "field 'tvExchangeTicket'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvCoDeliveryTodo = Utils.findRequiredViewAsType(source, R.id.tv_co_delivery_todo, "field 'tvCoDeliveryTodo'", TextView.class);
        target.tvCoDeliveryFeeTodo = Utils.findRequiredViewAsType(source, R.id.tv_co_delivery_fee_todo, "field 'tvCoDeliveryFeeTodo'", TextView.class);
        target.tvPayCoDeliveryTodo = Utils.findRequiredViewAsType(source, R.id.tv_pay_co_delivery_todo, "field 'tvPayCoDeliveryTodo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);

        View view;

        // Only a method is bound to this id, so the view is kept here rather than in a field of
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'orderDetail'");
        orderDetailClickView = view;
        // Debounced, so quick repeat taps do not open the order list several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.orderDetail();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AgentCollectionDetailActivity target = this.target;
        // A second unbind reaches this with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExchangeTicket = null;
        target.tvMoney = null;
        target.tvOrder = null;
        target.tvCoDeliveryTodo = null;
        target.tvCoDeliveryFeeTodo = null;
        target.tvPayCoDeliveryTodo = null;
        target.tvName = null;
        target.tvAccount = null;
        target.tvBank = null;
        target.tvId = null;
        target.tvPhone = null;
        target.mTvBatch = null;

        // Detaching the listener drops the view's reference back to the activity through the
        // anonymous class.
        orderDetailClickView.setOnClickListener(null);
        orderDetailClickView = null;
    }
}
