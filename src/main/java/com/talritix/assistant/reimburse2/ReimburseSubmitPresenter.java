/*
 * Deletes a receipt: delete passes the message id to the model's delete call with this presenter
 * as the callback. The raw response goes to the view's failure or deletion method without being
 * parsed.
 */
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
        view.onReceiptDeleteFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // onResponse goes to onReceiptDeleteFailed and onResponseFailed goes to onReceiptDeleted.
        view.onReceiptDeleted(response);
    }

    @Override
    public void delete(String messageId) {
        // The id is the only request value; no JSON body is built here.
        model.onDeleteResult(messageId, this);
    }
}
