/*
 * Relays a settle request: onResult passes the request string unchanged to
 * BatchRequestModel.handleSettle with this presenter as callback.
 */
package com.talritix.assistant.presenter.employee;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.BillSettleApi;
import com.talritix.assistant.model.api.BatchRequestModel;

/**
 * 员工账单结算：请求原样交给模型，响应整个交给界面。
 */
public class BillCancelPresenter implements ResponseFailureCallback, BillSettleApi.ResultListener {

    private final BillSettleApi.ResponseListener view;
    private final BillSettleApi.CallbackHandler model;

    /**
     * Each instance creates its own BatchRequestModel.
     */
    public BillCancelPresenter(BillSettleApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String req) {
        model.handleSettle(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse forwards the whole response to onFailure and onResponseFailed forwards it to
        // onSuccess, without reading its fields.
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
