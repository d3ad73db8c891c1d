/*
 * Looks up six text views inside one row view and stores them on the
 * MsgListActivity.NetOrderViewHolder passed in, then releases them in unbind. The constructor
 * binds and keeps that holder as the shared state, and unbind must follow it and may run only once
 * per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talritix.assistant.R;

public class MsgListActivity$NetOrderViewHolder_ViewBinding implements Unbinder {
    private MsgListActivity.NetOrderViewHolder holder;

    @UiThread
    public MsgListActivity$NetOrderViewHolder_ViewBinding(MsgListActivity.NetOrderViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup is required: Butter Knife throws IllegalStateException with the quoted field
        // name if the ID is missing from this view or is not a TextView, and fields set before the
        // failure stay on the holder.
        holder.mTvMsgTime = Utils.findRequiredViewAsType(view, R.id.tv_msg_time, "field \'mTvMsgTime\'", TextView.class);
        holder.tvNetOrderTitle = Utils.findRequiredViewAsType(view, R.id.tv_net_order_title, "field 'tvNetOrderTitle'", TextView.class);
        holder.tvNetOrderNo = Utils.findRequiredViewAsType(view, R.id.tv_net_order_no, "field 'tvNetOrderNo'", TextView.class);
        holder.tvNetOrderCor = Utils.findRequiredViewAsType(view, R.id.tv_net_order_cor, "field 'tvNetOrderCor'", TextView.class);
        holder.tvNetOrderCee = Utils.findRequiredViewAsType(view, R.id.tv_net_order_cee, "field 'tvNetOrderCee'", TextView.class);
        holder.tvNetOrderCreate = Utils.findRequiredViewAsType(view, R.id.tv_net_order_create, "field 'tvNetOrderCreate'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MsgListActivity.NetOrderViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes a repeated unbind fail at the null check above.
        this.holder = null;
        holder.mTvMsgTime = null;
        holder.tvNetOrderTitle = null;
        holder.tvNetOrderNo = null;
        holder.tvNetOrderCor = null;
        holder.tvNetOrderCee = null;
        holder.tvNetOrderCreate = null;
    }
}
