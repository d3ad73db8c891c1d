/*
 * Wires the withdrawal-success screen's toolbar, three text views and commit button into the
 * activity's fields, and forwards taps on that button to clickCommit. The constructor does every
 * lookup at once and fails on any missing or wrongly typed view. unbind reverses this by nulling
 * the fields and detaching the listener. Each instance binds one activity and can be unbound only
 * once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AccountWithdrawSuccessActivity_ViewBinding implements Unbinder {
    private AccountWithdrawSuccessActivity target;
    /**
     * Raw commit view, kept only so unbind can detach its click listener.
     */
    private View viewCommit;

    @UiThread
    public AccountWithdrawSuccessActivity_ViewBinding(AccountWithdrawSuccessActivity accountWithdrawSuccessActivity) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(accountWithdrawSuccessActivity, accountWithdrawSuccessActivity.getWindow().getDecorView());
    }

    @UiThread
    public AccountWithdrawSuccessActivity_ViewBinding(final AccountWithdrawSuccessActivity accountWithdrawSuccessActivity, View view) {
        this.target = accountWithdrawSuccessActivity;
        accountWithdrawSuccessActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        accountWithdrawSuccessActivity.mTvWithdrawSuccessDesc = Utils.findRequiredViewAsType(view, R.id.tv_withdraw_success_desc, "field 'mTvWithdrawSuccessDesc'", TextView.class);
        accountWithdrawSuccessActivity.mTvCardInfo = Utils.findRequiredViewAsType(view, R.id.tv_card_info, "field 'mTvCardInfo'", TextView.class);
        accountWithdrawSuccessActivity.mTvWithdrawMoney = Utils.findRequiredViewAsType(view, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'", TextView.class);
        // Looked up untyped first because the plain View is needed for the typed cast, the stored
        // field and the listener below.
        View commitView = Utils.findRequiredView(view, R.id.btn_commit, "field 'mBtnCommit' and method 'clickCommit'");
        accountWithdrawSuccessActivity.mBtnCommit = Utils.castView(commitView, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        this.viewCommit = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                accountWithdrawSuccessActivity.clickCommit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountWithdrawSuccessActivity accountWithdrawSuccessActivity = this.target;
        // A second unbind lands here, because the first one nulled target.
        if (accountWithdrawSuccessActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        accountWithdrawSuccessActivity.mToolbar = null;
        accountWithdrawSuccessActivity.mTvWithdrawSuccessDesc = null;
        accountWithdrawSuccessActivity.mTvCardInfo = null;
        accountWithdrawSuccessActivity.mTvWithdrawMoney = null;
        accountWithdrawSuccessActivity.mBtnCommit = null;
        // Detaching the listener drops the view's reference to the activity, which the anonymous
        // listener captured.
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
    }
}
