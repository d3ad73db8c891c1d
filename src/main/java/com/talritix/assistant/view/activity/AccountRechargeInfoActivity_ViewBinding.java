/*
 * Connects sixteen TextView fields of the recharge info activity to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root and hands off to the two-argument constructor, which does all the lookups. unbind
 * may run only once; after it, every bound field on the activity is null.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * 充值信息 ActivityViewBinder
 */
public class AccountRechargeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; set to null in unbind, and that null is what later calls
     * check to detect bindings that are already cleared.
     */
    private AccountRechargeInfoActivity target;

    @UiThread
    public AccountRechargeInfoActivity_ViewBinding(AccountRechargeInfoActivity target) {
        // Searches the whole window, so the activity's content layout must already be set when
        // this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountRechargeInfoActivity_ViewBinding(AccountRechargeInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not a TextView,
        // and the quoted field name appears in that error. The layout therefore has to hold all
        // sixteen ids.
        target.mTvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'mTvBankcard'", TextView.class);
        target.mTvBankcardValue = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_value, "field 'mTvBankcardValue'", TextView.class);
        target.mTvCopyBankcard = Utils.findRequiredViewAsType(source, R.id.tv_copy_bankcard, "field 'mTvCopyBankcard'", TextView.class);
        target.mTvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'mTvOpenBank'", TextView.class);
        target.mTvOpenBankValue = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_value, "field 'mTvOpenBankValue'", TextView.class);
        target.mTvCopyOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_copy_open_bank, "field 'mTvCopyOpenBank'", TextView.class);
        target.mTvHolder = Utils.findRequiredViewAsType(source, R.id.tv_holder, "field 'mTvHolder'", TextView.class);
        target.mTvHolderValue = Utils.findRequiredViewAsType(source, R.id.tv_holder_value, "field 'mTvHolderValue'", TextView.class);
        target.mTvCopyHolder = Utils.findRequiredViewAsType(source, R.id.tv_copy_holder, "field 'mTvCopyHolder'", TextView.class);
        target.mTvContactMe = Utils.findRequiredViewAsType(source, R.id.tv_contact_me, "field 'mTvContactMe'", TextView.class);
        target.mTvOnlineTransferDesc = Utils.findRequiredViewAsType(source, R.id.tv_online_transfer_desc, "field 'mTvOnlineTransferDesc'", TextView.class);
        target.mTvAtmTransferDesc = Utils.findRequiredViewAsType(source, R.id.tv_atm_transfer_desc, "field 'mTvAtmTransferDesc'", TextView.class);
        target.mTvCounterTransferDesc = Utils.findRequiredViewAsType(source, R.id.tv_counter_transfer_desc, "field 'mTvCounterTransferDesc'", TextView.class);
        target.mTvOnlineTransferName = Utils.findRequiredViewAsType(source, R.id.tv_online_transfer_name, "field 'mTvOnlineTransferName'", TextView.class);
        target.mTvAtmTransferName = Utils.findRequiredViewAsType(source, R.id.tv_atm_transfer_name, "field 'mTvAtmTransferName'", TextView.class);
        target.mTvCounterTransferName = Utils.findRequiredViewAsType(source, R.id.tv_counter_transfer_name, "field 'mTvCounterTransferName'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version so the fields still get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        AccountRechargeInfoActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the guard above.
        this.target = null;

        // Nulling each field drops the activity's references to the views of its layout.
        target.mTvBankcard = null;
        target.mTvBankcardValue = null;
        target.mTvCopyBankcard = null;
        target.mTvOpenBank = null;
        target.mTvOpenBankValue = null;
        target.mTvCopyOpenBank = null;
        target.mTvHolder = null;
        target.mTvHolderValue = null;
        target.mTvCopyHolder = null;
        target.mTvContactMe = null;
        target.mTvOnlineTransferDesc = null;
        target.mTvAtmTransferDesc = null;
        target.mTvCounterTransferDesc = null;
        target.mTvOnlineTransferName = null;
        target.mTvAtmTransferName = null;
        target.mTvCounterTransferName = null;
    }
}
