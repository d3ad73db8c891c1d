/*
 * Requests the account balance and passes it to the listener; onStart triggers the model, which
 * answers through onValue or onMessage on this same object.
 */
package com.talritix.manager.presenter.account;

import com.talritix.manager.account.callback.AccountBalanceCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.AccountBalanceResponse;
import com.talritix.manager.model.impl.AccountModelImpl;

public class AccountBalancePresenter implements AccountBalanceCallbacks.Loader, ValueCallback2 {

    private AccountBalanceCallbacks.Listener view;
    private AccountBalanceCallbacks.Request model;

    public AccountBalancePresenter(AccountBalanceCallbacks.Listener view) {
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onStart() {
        model.requestBalance(this);
    }


    @Override
    public void onValue(Object object) {

        // Any value that is not an AccountBalanceResponse, null included, reaches the view as
        // onBalance(null), so the listener must handle a null balance.
        if (object instanceof AccountBalanceResponse) {
            view.onBalance((AccountBalanceResponse) object);
        } else {
            view.onBalance((AccountBalanceResponse) null);
        }
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
