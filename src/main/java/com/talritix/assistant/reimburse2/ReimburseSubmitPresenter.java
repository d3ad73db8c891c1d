package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.DeleteReceiptApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class ReimburseSubmitPresenter implements ResponseFailureCallback, DeleteReceiptApi.Callback {

    private DeleteReceiptApi.Listener view;
    DeleteReceiptApi.ResultCallback model;

    public ReimburseSubmitPresenter(DeleteReceiptApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFinish4(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // onResponse goes to onFinish4 and onResponseFailed goes to onStart4.
        view.onStart4(response);
    }

    @Override
    public void delete(String messageId) {
        // Only the message id is sent; the model builds the delete request.
        model.onDeleteResult(messageId, this);
    }
}
