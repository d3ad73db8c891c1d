/*
 * Requests settings from the model with this presenter as the TextCallback; completion is reported
 * to the listener as onDone and failures as onError with the model's message.
 */
package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.account.callback.SettingsCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AccountModelImpl;

public class WithdrawPresenter implements SettingsCallbacks.Loader, TextCallback {

    private Context context;
    private SettingsCallbacks.Listener view;
    private SettingsCallbacks.Request model;

    public WithdrawPresenter(Context context, SettingsCallbacks.Listener view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onComplete() {
        view.onDone();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad() {
        // No data comes back through TextCallback, so the view learns only that the request
        // finished.
        model.requestSettings(this);
    }
}
