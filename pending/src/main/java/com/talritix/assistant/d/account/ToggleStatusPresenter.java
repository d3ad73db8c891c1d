package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.WithdrawInfo2;

public class ToggleStatusPresenter implements ResponseFailureCallback, WithdrawInfo2.SuccessCallback {

    private WithdrawInfo2.Callback2 view;
    WithdrawInfo2.ResultCallback model;

    public ToggleStatusPresenter(WithdrawInfo2.Callback2 listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String code, boolean type) {
        this.model.onResult(code,type,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        this.view.onFailure2(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        this.view.onError2(response);
    }
}
