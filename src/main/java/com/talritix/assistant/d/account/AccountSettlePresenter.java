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
    public void onSuccess(String userType, String category, String cardHolder, String cardNum, String openBank, String mobile) {
        model.onResult(userType, category, cardHolder, cardNum, openBank, mobile, this);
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
