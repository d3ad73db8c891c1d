package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.AddBankCard;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountSettlePresenter implements ResponseFailureCallback, AddBankCard.SuccessCallback {

    private AddBankCard.View view;
    AddBankCard.ResultCallback model;

    public AccountSettlePresenter(AddBankCard.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String str, String str2, String str3, String str4, String str5, String str6) {
        model.onResult(str, str2, str3, str4, str5, str6, this);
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
