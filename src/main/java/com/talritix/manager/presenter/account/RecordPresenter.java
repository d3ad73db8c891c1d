/*
 * Requests an account record by id and hands whatever the model returns to the listener untyped
 * through onResult, or its message through onError. The presenter is its own callback, so replies
 * arrive only after onLoad.
 */
package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.account.callback.AccountCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AccountModelImpl;

public class RecordPresenter implements AccountCallbacks.Loader, ValueCallback2 {

    private Context context;
    private AccountCallbacks.Request model;
    private AccountCallbacks.Listener view;

    public RecordPresenter(Context context, AccountCallbacks.Listener record) {
        this.context = context;
        view = record;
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
        // recordId goes to the model unchanged; no check for null or empty happens here.
        model.requestAccount(recordId, this);
    }
}
