/*
 * Binds LoanUpAmountRecordDetailActivity's nine view fields, eight TextViews and one
 * RelativeLayout, by id under a root view. No click listeners are set here, because the contract
 * link's listener is attached later in onSuccess. unbind nulls the fields, and a second call
 * throws IllegalStateException.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanUpAmountRecordDetailActivity_ViewBinding implements Unbinder {


    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private LoanUpAmountRecordDetailActivity target;

    @UiThread
    public LoanUpAmountRecordDetailActivity_ViewBinding(LoanUpAmountRecordDetailActivity target) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanUpAmountRecordDetailActivity_ViewBinding(LoanUpAmountRecordDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type. The description
        // string names the field in that error.
        target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
        target.mTvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'mTvApplyUser'", TextView.class);
        target.mTvApplyPhone = Utils.findRequiredViewAsType(source, R.id.tv_apply_phone, "field 'mTvApplyPhone'", TextView.class);
        target.mTvProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_process_time, "field 'mTvProcessTime'", TextView.class);
        target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mTvRejectReason'", TextView.class);
        target.mRlRejectReason = Utils.findRequiredViewAsType(source, R.id.rl_reject_reason, "field 'mRlRejectReason'", RelativeLayout.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Keeps a local reference so the fields can be cleared after this.target is set to null.
        LoanUpAmountRecordDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so any later unbind call fails at the null check.
        this.target = null;

        target.mTvApplyAmount = null;
        target.mTvStatus = null;
        target.mTvApplyTime = null;
        target.mTvApplyUser = null;
        target.mTvApplyPhone = null;
        target.mTvProcessTime = null;
        target.mTvRejectReason = null;
        target.mRlRejectReason = null;
        // mTvContact's click listener is set in onSuccess and is not removed here.
        target.mTvContact = null;
    }
}
