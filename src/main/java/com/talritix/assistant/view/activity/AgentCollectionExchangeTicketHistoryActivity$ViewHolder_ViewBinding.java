/*
 * Links ViewHolder's six view fields to the row layout and clears them again. The constructor
 * finds each view by resource id in the given row and assigns it to the holder.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, and its message names
 * the field. unbind clears the stored holder first, then nulls every field.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AgentCollectionExchangeTicketHistoryActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings already cleared.
     */
    private AgentCollectionExchangeTicketHistoryActivity.ViewHolder target;

    @UiThread
    public AgentCollectionExchangeTicketHistoryActivity$ViewHolder_ViewBinding(AgentCollectionExchangeTicketHistoryActivity.ViewHolder target, View source) {
        this.target = target;

        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
        target.mTvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'mTvPayee'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentCollectionExchangeTicketHistoryActivity.ViewHolder target = this.target;
        // A second unbind call finds the reference already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBatch = null;
        target.mTvDelivery = null;
        target.mTvPayee = null;
        target.mTvTime = null;
        target.mIvFlag = null;
        target.mRlContainer = null;
    }
}
