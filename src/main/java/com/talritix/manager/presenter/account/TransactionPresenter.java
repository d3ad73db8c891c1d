/*
 * Asks the password model for a record by id and passes the reply to the listener, untyped through
 * onResult or as a message through onError; this presenter serves as the model's callback.
 */
package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.account.callback.PasswordCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AccountModelImpl;

public class TransactionPresenter implements PasswordCallbacks.Loader, ValueCallback2 {

    private Context context;
    private PasswordCallbacks.Listener view;
    private PasswordCallbacks.Request model;

    public TransactionPresenter(Context context, PasswordCallbacks.Listener transaction) {
        this.context = context;
        view = transaction;
        model = new AccountModelImpl();
    }

    @Override
    public void onValue(Object object) {
        view.onResult(object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String recordId) {
        // The callback is this instance, so every reply lands in onValue or onMessage above.
        model.requestPassword(recordId, this);
    }
}
