/*
 * Fills the four row views of a bank card list item into a ViewHolder by id, and nulls them again
 * on unbind. The holder is kept until unbind, and a null holder makes a second unbind throw.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * ViewHolder_ViewBinding
 */
public class AccountSelectBankCardActivity$BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountSelectBankCardActivity.BankCardAdapter.ViewHolder holder;

    @UiThread
    public AccountSelectBankCardActivity$BankCardAdapter$ViewHolder_ViewBinding(AccountSelectBankCardActivity.BankCardAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the row layout lacks the id or the view has a different type.
        holder.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
        holder.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        holder.tvBankcardNum = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num, "field 'tvBankcardNum'", TextView.class);
        holder.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountSelectBankCardActivity.BankCardAdapter.ViewHolder holder = this.holder;
        // Guard against unbinding twice.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.ivBank = null;
        holder.tvBankName = null;
        holder.tvBankcardNum = null;
        holder.ivTick = null;
    }
}
