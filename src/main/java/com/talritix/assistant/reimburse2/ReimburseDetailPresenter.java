/*
 * Sends a review approval for one receipt: onReviewSuccess passes the receipt id and remark to the
 * model's review call with this presenter as the callback. The callbacks give the raw response to
 * the view without parsing it.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.ReceiptReviewApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class ReimburseDetailPresenter implements ResponseFailureCallback, ReceiptReviewApi.Callback {

    private ReceiptReviewApi.Listener view;
    ReceiptReviewApi.ResultCallback model;

    public ReimburseDetailPresenter(ReceiptReviewApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        // onResponse goes to onFinish and onResponseFailed goes to onStart; keep this pairing in
        // step with the Listener.
        view.onFinish(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onStart(response);
    }

    @Override
    public void onReviewSuccess(String receiptId, String remark) {
        // No request body is built here; both strings go to onReviewResult exactly as received.
        model.onReviewResult(receiptId, remark, this);
    }
}
