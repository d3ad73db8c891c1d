/*
 * Fills and clears the view fields of an AbnormalViewHolder. The constructor looks up each field's
 * view by id in the given row view. findRequiredViewAsType throws if a view is missing or of
 * another type, naming the field in its message. unbind releases the references afterwards and can
 * succeed only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AbnormalListActivity$AbnormalViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private AbnormalListActivity.AbnormalViewHolder target;

    @UiThread
    public AbnormalListActivity$AbnormalViewHolder_ViewBinding(AbnormalListActivity.AbnormalViewHolder target, View source) {
        this.target = target;

        // Each lookup must match the id and class declared on the holder's field; the quoted
        // string only labels the error.
        target.mTvAbnType = Utils.findRequiredViewAsType(source, R.id.tv_abn_type, "field 'mTvAbnType'", TextView.class);
        target.mTvAbnState = Utils.findRequiredViewAsType(source, R.id.tv_abn_state, "field 'mTvAbnState'", TextView.class);
        target.mTvAbnNum = Utils.findRequiredViewAsType(source, R.id.tv_abn_num, "field 'mTvAbnNum'", TextView.class);
        target.mTvAbnRoute = Utils.findRequiredViewAsType(source, R.id.tv_abn_route, "field 'mTvAbnRoute'", TextView.class);
        target.mTvAbnAddTime = Utils.findRequiredViewAsType(source, R.id.tv_abn_add_time, "field 'mTvAbnAddTime'", TextView.class);
        target.mTvAbnDesc = Utils.findRequiredViewAsType(source, R.id.tv_abn_desc, "field 'mTvAbnDesc'", TextView.class);
        target.mTvUpdateBtn = Utils.findRequiredViewAsType(source, R.id.tv_update_btn, "field 'mTvUpdateBtn'", TextView.class);
        target.mTvDeleteBtn = Utils.findRequiredViewAsType(source, R.id.tv_delete_btn, "field 'mTvDeleteBtn'", TextView.class);
        target.mTvDealBtn = Utils.findRequiredViewAsType(source, R.id.tv_deal_btn, "field 'mTvDealBtn'", TextView.class);
        target.mTvAuditBtn = Utils.findRequiredViewAsType(source, R.id.tv_audit_btn, "field 'mTvAuditBtn'", TextView.class);
        target.mLlActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'mLlActionBar'", LinearLayout.class);
    }

    /**
     * The annotation requires any override to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        AbnormalListActivity.AbnormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind call fails with the
        // exception above.
        this.target = null;

        target.mTvAbnType = null;
        target.mTvAbnState = null;
        target.mTvAbnNum = null;
        target.mTvAbnRoute = null;
        target.mTvAbnAddTime = null;
        target.mTvAbnDesc = null;
        target.mTvUpdateBtn = null;
        target.mTvDeleteBtn = null;
        target.mTvDealBtn = null;
        target.mTvAuditBtn = null;
        target.mLlActionBar = null;
    }
}
