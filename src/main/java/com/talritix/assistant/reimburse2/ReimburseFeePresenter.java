package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.OnReceiptExpenseApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class ReimburseFeePresenter implements ResponseFailureCallback, OnReceiptExpenseApi.Callback {

    private OnReceiptExpenseApi.Listener view;
    OnReceiptExpenseApi.ResultCallback model;

    public ReimburseFeePresenter(OnReceiptExpenseApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse goes to onFinish8 and onResponseFailed goes to onStart7, as the Listener
        // expects.
        view.onLoadFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoadSuccess(response);
    }

    @Override
    public void loadDetail(String json, String postscript) {
        // JSON and postscript go to the receipt call unchanged.
        model.onReceiptResult(json, postscript, this);
    }
}
