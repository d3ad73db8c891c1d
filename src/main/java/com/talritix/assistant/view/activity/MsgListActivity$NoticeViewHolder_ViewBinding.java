/*
 * Binds a marker view and three text views from a notice row onto the
 * MsgListActivity.NoticeViewHolder passed in, and clears them again in unbind, which may be called
 * only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talritix.assistant.R;

public class MsgListActivity$NoticeViewHolder_ViewBinding implements Unbinder {
    private MsgListActivity.NoticeViewHolder holder;

    @UiThread
    public MsgListActivity$NoticeViewHolder_ViewBinding(MsgListActivity.NoticeViewHolder holder, View view) {
        this.holder = holder;
        // Kept as a plain View, so unlike the three lookups below no type check is made, but a
        // missing ID still throws IllegalStateException.
        holder.mVNew = Utils.findRequiredView(view, R.id.v_new, "field \'mVNew\'");
        holder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
        holder.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field \'mTvContent\'", TextView.class);
        holder.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field \'mTvTime\'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MsgListActivity.NoticeViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder first is what makes a repeated unbind hit the check above.
        this.holder = null;
        holder.mVNew = null;
        holder.mTvTitle = null;
        holder.mTvContent = null;
        holder.mTvTime = null;
    }
}
