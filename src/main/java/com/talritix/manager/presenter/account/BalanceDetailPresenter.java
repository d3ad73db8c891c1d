/*
 * Loads balance details: onStart asks the model through requestDetail with this presenter as the
 * callback, and the reply is relayed to the listener as onDetail or onError.
 */
package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.account.callback.BalanceDetailCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMBalanceDetail;
import com.talritix.manager.model.impl.AccountModelImpl;

public class BalanceDetailPresenter implements BalanceDetailCallbacks.Loader, ValueCallback2 {

    private Context context;
    private BalanceDetailCallbacks.Listener view;
    private BalanceDetailCallbacks.Request model;

    public BalanceDetailPresenter(Context context, BalanceDetailCallbacks.Listener view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onStart() {
        model.requestDetail(this);
    }

    @Override
    public void onValue(Object object) {
        // The value is cast without a type check, so a value that is not an MMBalanceDetail throws
        // ClassCastException here, while null passes through to the view.
        view.onDetail((MMBalanceDetail) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
