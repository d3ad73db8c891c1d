package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.CmmAccount;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountCheckPresenter  implements ResponseFailureCallback, CmmAccount.SuccessCallback {

    private CmmAccount.View view;
    CmmAccount.ResultCallback model;

    public AccountCheckPresenter(CmmAccount.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onCmmAccountResult(this);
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
