package com.talritix.manager.presenter.account;

import android.content.Context;

import com.talritix.manager.account.callback.SettingsCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AccountModelImpl;

/**
 * Requests settings, and completion is reported through onDone.
 */
public class WithdrawPresenter implements SettingsCallbacks.Presenter, TextCallback {

    private Context context;
    private SettingsCallbacks.View view;
    private SettingsCallbacks.Model model;

    public WithdrawPresenter(Context context, SettingsCallbacks.View view) {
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
        model.requestSettings(this);
    }
}
