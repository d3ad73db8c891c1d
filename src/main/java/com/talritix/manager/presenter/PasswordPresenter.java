package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyFourStringCallback;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.view.AccountCallback;

public class PasswordPresenter implements LegacyFourStringCallback, TextCallback {
    private AccountCallback view;
    private Context context;
    private OrderListener model;

    public PasswordPresenter(Context context, AccountCallback view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onComplete() {
        view.onComplete();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void resetPassword(String status, String noType, String noValue, String orderNumber) {
        model.queryOrdersByQuad(status, noType, noValue, orderNumber, this);
    }
}
