package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.WithdrawCreate;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountSavePresenter implements ResponseFailureCallback, WithdrawCreate.SuccessCallback {

    private WithdrawCreate.View view;
    WithdrawCreate.ResultCallback model;

    public AccountSavePresenter(WithdrawCreate.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String userType, String cardId, String amount, String payPassword, String remark, boolean isVirWithdraw, String lineId) {
        model.onResult(userType, cardId, amount, payPassword, remark, isVirWithdraw, lineId, this);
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
