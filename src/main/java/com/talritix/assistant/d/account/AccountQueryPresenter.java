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
    public void onSuccess(String useType, String payMode, String companyId, String uid, String openId, String totalPrice, String remark) {
        model.onResult(useType, payMode, companyId, uid, openId, totalPrice, remark, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }
}
