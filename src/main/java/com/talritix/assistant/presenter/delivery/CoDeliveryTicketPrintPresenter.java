/*
 * Adds a ticket through CoDeliveryApiModel.addTicket and sends the caller's params string as
 * given. onResponseFailed converts the data into CoDeliveryTicketPrintInfo, the same type the
 * print-info presenter uses, and hands it to onAddSuccess. onResponse passes only the error
 * message to onAddFailed.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.AddCoDeliveryTicketApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.CoDeliveryTicketPrintInfo;

public class CoDeliveryTicketPrintPresenter implements ResponseFailureCallback, AddCoDeliveryTicketApi.AddCallback {
    private AddCoDeliveryTicketApi.AddListener view;
    AddCoDeliveryTicketApi.AddView model;

    public CoDeliveryTicketPrintPresenter(AddCoDeliveryTicketApi.AddListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onAddFailed(response.getErrmsg());
    }

    @Override
    public void addTicket(String mParams) {
        // No JSON is built here; the string goes to the model as given.
        model.addTicket(mParams, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onAddSuccess(CoDeliveryTicketPrintInfo.objectFromData(response.getData()));
    }
}
