/*
 * Updates an existing receipt: update forwards a caller-built JSON string to the model's modify
 * call with this presenter as the callback. The reply goes to the view's success or failure method
 * without being parsed.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.ModifyReceiptApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class ReimburseInfoPresenter implements ResponseFailureCallback, ModifyReceiptApi.Callback {

    private ModifyReceiptApi.Listener view;
    /**
     * Set once in the constructor to a new SettleBillModel, so each presenter has its own model.
     */
    ModifyReceiptApi.ResultCallback model;

    public ReimburseInfoPresenter(ModifyReceiptApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onUpdateFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // onResponse goes to onUpdateFailed and onResponseFailed goes to onUpdateSuccess, to
        // match the Listener.
        view.onUpdateSuccess(response);
    }

    @Override
    public void update(String json) {
        model.onModifyResult(json, this);
    }
}
