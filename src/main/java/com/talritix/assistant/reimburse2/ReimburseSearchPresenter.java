/*
 * Rejects a receipt: onRejected passes the receipt id and remark to the model's reject call with
 * this presenter as the callback. onResponse hands the response to onFinish and onResponseFailed
 * to onStart, and neither parses the data.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.ReceiptRejectApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class ReimburseSearchPresenter implements ResponseFailureCallback, ReceiptRejectApi.Callback {

    private ReceiptRejectApi.Listener view;
    /**
     * Package-private and not final; set once in the constructor.
     */
    ReceiptRejectApi.ResultCallback model;

    public ReimburseSearchPresenter(ReceiptRejectApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFinish(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onStart(response);
    }

    @Override
    public void onRejected(String receiptId, String remark) {
        // The receipt id and remark go to the reject call unchanged.
        model.onRejectResult(receiptId, remark, this);
    }
}
