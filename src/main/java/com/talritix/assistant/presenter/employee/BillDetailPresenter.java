/*
 * Relays an employee account request: onResult passes the request string unchanged to
 * BatchRequestModel.handleEmployeeAccount, with this presenter as callback.
 */
package com.talritix.assistant.presenter.employee;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.EmployeeAccountApi;
import com.talritix.assistant.model.api.BatchRequestModel;

/**
 * 员工账户：请求原样交给模型，响应整个交给界面。
 */
public class BillDetailPresenter implements ResponseFailureCallback, EmployeeAccountApi.ResultListener {

    private final EmployeeAccountApi.ResponseListener view;
    private final EmployeeAccountApi.CallbackHandler model;

    public BillDetailPresenter(EmployeeAccountApi.ResponseListener view) {
        this.view = view;
        // The model is created per presenter and never replaced, since the field is final.
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String req) {
        model.handleEmployeeAccount(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse calls onEmployeeAccountFailure and onResponseFailed calls
        // onEmployeeAccountSuccess, each with the whole response left unparsed.
        view.onEmployeeAccountFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onEmployeeAccountSuccess(response);
    }
}
