/*
 * Connects the card list and the add-card row of the bank card selection activity to views found
 * by id, and nulls them on unbind. The one-argument constructor searches the window's decor view.
 * A second unbind throws because the target has already been cleared.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

/**
 * 选择银行卡 ActivityViewBinder
 */
public class AccountSelectBankCardActivity_ViewBinding implements Unbinder {
    private AccountSelectBankCardActivity target;

    @UiThread
    public AccountSelectBankCardActivity_ViewBinding(AccountSelectBankCardActivity target) {
        // The content layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSelectBankCardActivity_ViewBinding(AccountSelectBankCardActivity target, View source) {
        this.target = target;

        // The lookup throws if either id is missing or a view has a different type.
        target.lvBankcard = Utils.findRequiredViewAsType(source, R.id.lv_bankcard, "field 'lvBankcard'", AutoHeightListView.class);
        target.llAddNewCard = Utils.findRequiredViewAsType(source, R.id.ll_add_new_card, "field 'llAddNewCard'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountSelectBankCardActivity target = this.target;
        // Guard against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvBankcard = null;
        target.llAddNewCard = null;
    }
}
