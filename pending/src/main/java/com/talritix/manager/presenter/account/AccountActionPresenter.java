/*
 * Forwards one submitted value to an AccountModelImpl and relays the outcome: the presenter passes
 * itself as the TextCallback, so completion reaches the view as onSuccess and any message as
 * onError.
 */
package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.contract.account.AccountActionCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AccountModelImpl;

public class AccountActionPresenter implements AccountActionCallbacks.Presenter, TextCallback {

    private Context context;
    private AccountActionCallbacks.View view;
    private AccountActionCallbacks.Model model;

    public AccountActionPresenter(Context context, AccountActionCallbacks.View view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onComplete() {
        view.onSuccess();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void submit(String value) {
        // The model calls back on this presenter, so submit must run before either view callback
        // can fire.
        model.submitAction(value, this);
    }
}
