package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.CheckAuth;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountBalancePresenter implements ResponseFailureCallback, CheckAuth.SuccessCallback {

    private CheckAuth.View view;
    CheckAuth.ResultCallback model;

    public AccountBalancePresenter(CheckAuth.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onCheckAuthResult(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCheckAuthFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCheckAuthError(response);
    }
}
