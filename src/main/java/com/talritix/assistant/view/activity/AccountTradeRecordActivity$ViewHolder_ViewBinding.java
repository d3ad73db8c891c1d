/*
 * Fills the six view fields of an AccountTradeRecordActivity row holder from its item view, and
 * clears them again on unbind. The constructor must run after the row layout is inflated. Each
 * lookup is required, so Butter Knife throws if an id is missing from source or has the wrong
 * type. unbind may run only once, because the target reference is dropped on the first call.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountTradeRecordActivity$ViewHolder_ViewBinding implements Unbinder {
    private AccountTradeRecordActivity.ViewHolder target;

    @UiThread
    public AccountTradeRecordActivity$ViewHolder_ViewBinding(
            AccountTradeRecordActivity.ViewHolder target, View source) {
        this.target = target;

        target.tvWaybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tvWaybill'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.layoutLine = Utils.findRequiredView(source, R.id.layout_line, "field 'layoutLine'");
        target.layoutLineMarginLeft = Utils.findRequiredView(source, R.id.layout_line_margin_left, "field 'layoutLineMarginLeft'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountTradeRecordActivity.ViewHolder target = this.target;
        // target is nulled before the fields are cleared, so any later call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWaybill = null;
        target.tvTime = null;
        target.tvAmount = null;
        target.tvType = null;
        target.layoutLine = null;
        target.layoutLineMarginLeft = null;
    }
}
