/*
 * Saves a settlement receipt: onSettled passes a caller-built JSON string to the model's settle
 * call with this presenter as the callback. onResponse hands the raw response to the view's
 * onStart and onResponseFailed hands it to onFinish, the reverse of ReimburseDetailPresenter's
 * pairing.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.SettleReceiptApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class ReimburseSavePresenter implements ResponseFailureCallback, SettleReceiptApi.Callback {

    private SettleReceiptApi.Listener view;
    SettleReceiptApi.ResultCallback model;

    public ReimburseSavePresenter(SettleReceiptApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onStart(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onFinish(response);
    }

    @Override
    public void onSettled(String json) {
        model.onSettleResult(json, this);
    }
}
