/*
 * Relays a reject request: onResult passes the request string unchanged to
 * BatchRequestModel.handleReject, naming this presenter as callback.
 */
package com.talritix.assistant.presenter.employee;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.BillRejectApi;
import com.talritix.assistant.model.api.BatchRequestModel;

/**
 * 员工账单驳回：请求原样交给模型，响应整个交给界面。
 */
public class BillDataPresenter implements ResponseFailureCallback, BillRejectApi.ResultListener {

    private final BillRejectApi.ResponseListener view;
    private final BillRejectApi.CallbackHandler model;

    public BillDataPresenter(BillRejectApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String req) {
        // No request string is built here; the caller supplies it ready to send.
        model.handleReject(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The view gets the untouched response: onResponse calls onRejectFailure and
        // onResponseFailed calls onRejectSuccess.
        view.onRejectFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onRejectSuccess(response);
    }
}
