/*
 * Generated ButterKnife binding for one AllFunctionActivity grid cell. The constructor looks up
 * the cell's five views by id in the given item view and stores them in the holder's fields. It
 * also routes clicks on the item container to the holder's item() method. unbind() reverses all of
 * this once: it clears the fields, detaches the click listener and drops its references. Calling
 * it a second time throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AllFunctionActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value marks the bindings as already released.
     */
    private AllFunctionActivity.ViewHolder target;
    /**
     * Kept only so unbind() can remove the click listener it installed.
     */
    private View rlItemView;

    @UiThread
    public AllFunctionActivity$ViewHolder_ViewBinding(final AllFunctionActivity.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if the id is absent from the source view; the description
        // text appears in that error message.
        view = Utils.findRequiredView(source, R.id.rl_item, "field 'rlItem' and method 'item'");
        target.rlItem = Utils.castView(view, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        rlItemView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double
        // tap calls item() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.item();
            }
        });
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mUrvMessage = Utils.findRequiredViewAsType(source, R.id.unread_message, "field 'mUrvMessage'", UnReadView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllFunctionActivity.ViewHolder target = this.target;
        // A second unbind() lands here and fails instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rlItem = null;
            target.ivStatus = null;
            target.ivIcon = null;
            target.tvTitle = null;
            target.mUrvMessage = null;

            // The listener is removed before the reference is dropped; otherwise the view would
            // keep the anonymous listener and, through it, the holder.
            rlItemView.setOnClickListener(null);
            rlItemView = null;
        }
    }
}
