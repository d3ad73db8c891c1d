/*
 * Binds the views of AccountPlatformActivity. The constructor looks up each required view by id in
 * a source view and assigns it to the matching activity field. unbind clears those fields and the
 * stored target. ButterKnife.bind in the activity creates it with the window's decor view as the
 * source, before any field is used.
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

public class AccountPlatformActivity_ViewBinding implements Unbinder {

    private AccountPlatformActivity target;

    @UiThread
    public AccountPlatformActivity_ViewBinding(AccountPlatformActivity target) {
        // Uses the window's decor view, so the layout must already be set, as setContentLayout
        // does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountPlatformActivity_ViewBinding(AccountPlatformActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'tvAmountReceivable'", TextView.class);
        target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
        target.llReceivable = Utils.findRequiredViewAsType(source, R.id.ll_receivable, "field 'llReceivable'", LinearLayout.class);
        target.llPayable = Utils.findRequiredViewAsType(source, R.id.ll_payable, "field 'llPayable'", LinearLayout.class);
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.llReceivableAndPayable = Utils.findRequiredViewAsType(source, R.id.ll_receivable_and_payable, "field 'llReceivableAndPayable'", LinearLayout.class);
        target.llRechargeContainer = Utils.findRequiredViewAsType(source, R.id.ll_recharge_container, "field 'llRechargeContainer'", LinearLayout.class);
        target.llTradeContainer = Utils.findRequiredViewAsType(source, R.id.ll_trade_container, "field 'llTradeContainer'", LinearLayout.class);
        target.llTrade = Utils.findRequiredViewAsType(source, R.id.ll_trade, "field 'llTrade'", LinearLayout.class);
        // viewMenu is a plain View, so no type cast is requested.
        target.viewMenu = Utils.findRequiredView(source, R.id.view_menu, "field 'viewMenu'");
        target.mLlTransferAccount = Utils.findRequiredViewAsType(source, R.id.ll_transfer_account, "field 'mLlTransferAccount'", LinearLayout.class);
        target.mLlTransferAccountContainer = Utils.findRequiredViewAsType(source, R.id.ll_transfer_account_container, "field 'mLlTransferAccountContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountPlatformActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the target first, then nulls each field so the activity's views can be released.
        this.target = null;

        target.tvBalance = null;
        target.tvAmountReceivable = null;
        target.tvAmountPayable = null;
        target.llReceivable = null;
        target.llPayable = null;
        target.llRecharge = null;
        target.llWithdraw = null;
        target.llReceivableAndPayable = null;
        target.llRechargeContainer = null;
        target.llTradeContainer = null;
        target.llTrade = null;
        target.viewMenu = null;
        target.mLlTransferAccount = null;
        target.mLlTransferAccountContainer = null;
    }
}
