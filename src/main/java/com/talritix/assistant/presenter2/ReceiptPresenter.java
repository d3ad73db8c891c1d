/*
 * Submits an arrival for a link id and company id through a DeliveryApiImpl model, with this
 * presenter as callback; onResponse gives onArrivalFailed the error message and onResponseFailed
 * gives onArrivalSuccess the full response.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.DeliveryArrivalApi;

public class ReceiptPresenter implements ResponseFailureCallback, DeliveryArrivalApi.Callback {
    private final DeliveryArrivalApi.Listener view;
    private final DeliveryArrivalApi.View model;

    public ReceiptPresenter(DeliveryArrivalApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void arrive(String linkId, String companyId) {
        // The two identifiers are passed straight through; no request body is built here.
        model.submit(linkId, companyId, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onArrivalFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onArrivalSuccess(response);
    }
}
