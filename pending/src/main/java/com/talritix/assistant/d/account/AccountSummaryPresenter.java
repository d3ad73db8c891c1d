package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.CmmBalance;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountSummaryPresenter  implements ResponseFailureCallback, CmmBalance.SuccessCallback {

    private CmmBalance.Callback2 view;
    CmmBalance.ResultCallback model;

    public AccountSummaryPresenter(CmmBalance.Callback2 callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onResult7(this);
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
