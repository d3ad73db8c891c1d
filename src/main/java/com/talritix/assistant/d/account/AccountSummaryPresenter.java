package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.CmmBalance;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountSummaryPresenter  implements ResponseFailureCallback, CmmBalance.SuccessCallback {

    private CmmBalance.View view;
    CmmBalance.ResultCallback model;

    public AccountSummaryPresenter(CmmBalance.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        model.onCmmBalanceResult(this);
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
