package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.PayBy3Cost;
import com.talritix.assistant.model.api.RemoteApiModel;

public class AccountQueryPresenter  implements ResponseFailureCallback, PayBy3Cost.SuccessCallback {

    private PayBy3Cost.View view;
    PayBy3Cost.ResultCallback model;

    public AccountQueryPresenter(PayBy3Cost.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onSuccess(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        model.onResult(str, str2, str3, str4, str5, str6, str7, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
