/*
 * Looks up the two TextViews of a BatchInfoFeeView by id and assigns them to its fields; unbind
 * sets those fields back to null.
 */
package com.talritix.manager.view.widget.elements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BatchInfoFeeView_ViewBinding implements Unbinder {
    private BatchInfoFeeView target;

    @UiThread
    public BatchInfoFeeView_ViewBinding(BatchInfoFeeView target) {
        // With one argument, the view's own hierarchy is searched.
        this(target, target);
    }

    @UiThread
    public BatchInfoFeeView_ViewBinding(BatchInfoFeeView target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or is not a TextView; the message names the
        // field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchInfoFeeView target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
    }
}
