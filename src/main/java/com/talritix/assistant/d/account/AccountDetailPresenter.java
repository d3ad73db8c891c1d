package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.BankList;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountDetailPresenter implements ResponseFailureCallback, BankList.SuccessCallback {

    private BankList.View view;
    BankList.ResultCallback model;

    public AccountDetailPresenter(BankList.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onBankListResult(this);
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
