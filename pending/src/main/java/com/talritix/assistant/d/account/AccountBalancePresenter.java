package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.CheckAuth;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountBalancePresenter implements ResponseFailureCallback, CheckAuth.SuccessCallback {

    private CheckAuth.Callback2 view;
    CheckAuth.ResultCallback model;

    public AccountBalancePresenter(CheckAuth.Callback2 callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onResult9(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure21(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError14(response);
    }
}
