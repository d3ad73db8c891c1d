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
        // onResponse goes to onLoadFailed and onResponseFailed goes to onLoadSuccess, as the
        // Listener expects.
        view.onLoadFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoadSuccess(response);
    }

    @Override
    public void loadDetail(String billId, String action) {
        // The bill id and action go to the receipt call unchanged.
        model.onReceiptResult(billId, action, this);
    }
}
