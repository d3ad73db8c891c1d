/*
 * Connects MsgNoticeDetailActivity's four annotated TextView fields to the views with matching
 * ids, and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's decor view. The two-argument constructor searches any view passed in.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgNoticeDetailActivity_ViewBinding implements Unbinder {
    private MsgNoticeDetailActivity target;

    @UiThread
    public MsgNoticeDetailActivity_ViewBinding(MsgNoticeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgNoticeDetailActivity_ViewBinding(MsgNoticeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout without any of these ids fails here, during binding.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind is allowed: target is cleared first, so a second call finds null and
        // throws.
        MsgNoticeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvDesc = null;
        target.mTvReadCount = null;
    }
}
