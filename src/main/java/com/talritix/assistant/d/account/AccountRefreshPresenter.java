package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.MoneyCode;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountRefreshPresenter implements ResponseFailureCallback, MoneyCode.SuccessCallback {

    private MoneyCode.View view;
    MoneyCode.ResultCallback model;

    public AccountRefreshPresenter(MoneyCode.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onMoneyCodeResult(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
