/*
 * Passes a bill payment-info request string unchanged to a BatchRequestModel and hands the whole
 * reply to the view. The presenter is its own reply callback: onResponse reaches the view's
 * onFailure and onResponseFailed reaches onSuccess.
 */
package com.talritix.assistant.presenter.employee;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.BillPayInfoApi;
import com.talritix.assistant.model.api.BatchRequestModel;

/**
 * 员工账单付款信息：请求原样交给模型，响应整个交给界面。
 */
public class BillRemovePresenter implements ResponseFailureCallback, BillPayInfoApi.ResultListener {

    private final BillPayInfoApi.ResponseListener view;
    private final BillPayInfoApi.CallbackHandler model;

    public BillRemovePresenter(BillPayInfoApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String req) {
        // The model gets the raw string together with this presenter, so its reply returns to one
        // of the two handlers below.
        model.handleBillPayInfo(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
