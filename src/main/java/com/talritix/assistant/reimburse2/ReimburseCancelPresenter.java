package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.CancelReceiptCheckApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class ReimburseCancelPresenter implements ResponseFailureCallback, CancelReceiptCheckApi.Callback {

    private CancelReceiptCheckApi.Listener view;
    CancelReceiptCheckApi.ResultCallback model;

    public ReimburseCancelPresenter(CancelReceiptCheckApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onReceiptCheckCancelFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // onResponse goes to onReceiptCheckCancelFailed and onResponseFailed goes to
        // onReceiptCheckCancelled; the pairing must match the Listener.
        view.onReceiptCheckCancelled(response);
    }

    @Override
    public void cancelCheck(String receiptId, String remark) {
        // The receipt id and remark are passed through unchanged.
        model.onCancelCheckResult(receiptId, remark, this);
    }
}
