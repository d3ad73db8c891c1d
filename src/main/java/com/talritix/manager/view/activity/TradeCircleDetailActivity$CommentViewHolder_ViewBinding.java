/*
 * Binds the comment row's five views by id onto a CommentViewHolder and clears them again on
 * unbind. The constructor looks up each id in the row view and fails if one is missing or has the
 * wrong type.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TradeCircleDetailActivity$CommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which clears it first so that a second unbind is caught.
     */
    private TradeCircleDetailActivity.CommentViewHolder target;

    @UiThread
    public TradeCircleDetailActivity$CommentViewHolder_ViewBinding(TradeCircleDetailActivity.CommentViewHolder target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeCircleDetailActivity.CommentViewHolder target = this.target;
        // A repeated unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvComment = null;
    }
}
