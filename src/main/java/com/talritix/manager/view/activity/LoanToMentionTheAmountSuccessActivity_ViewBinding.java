/*
 * Binds LoanToMentionTheAmountSuccessActivity's notice text and finish button from a root view,
 * and routes finish clicks to close() through a debouncing listener. unbind clears both fields and
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanToMentionTheAmountSuccessActivity_ViewBinding implements Unbinder {


    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    private LoanToMentionTheAmountSuccessActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View finishView;

    @UiThread
    public LoanToMentionTheAmountSuccessActivity_ViewBinding(LoanToMentionTheAmountSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanToMentionTheAmountSuccessActivity_ViewBinding(final LoanToMentionTheAmountSuccessActivity target, View source) {
        this.target = target;

        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
        // A single lookup serves both the mBtnFinish field and the close() click handler.
        View view = Utils.findRequiredView(source, R.id.finish, "field 'mBtnFinish' and method 'close'");
        target.mBtnFinish = Utils.castView(view, R.id.finish, "field 'mBtnFinish'", Button.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoanToMentionTheAmountSuccessActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so any repeat call fails at the null check.
        this.target = null;

        target.tvNotify = null;
        target.mBtnFinish = null;

        // Detaching the listener drops the button's reference to the activity.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
