/*
 * Asks ClientModel to handle a reservation by id and passes the raw MMResponse to the handle view.
 * With the presenter as callback, onResponseFailed reaches view.onRequestSuccess and onResponse
 * reaches view.onRequestFailed. No parsing happens here.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.ReservationHandleContract;
import com.talritix.assistant.model.api.ClientModel;

public class ShipperStatusPresenter implements ResponseFailureCallback, ReservationHandleContract.ReservationHandleCallback {

    ReservationHandleContract.ReservationHandleRequestCallback model;
    private ReservationHandleContract.ReservationHandleListener view;

    public ShipperStatusPresenter(ReservationHandleContract.ReservationHandleListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onRequestFailed(response);
    }

    @Override
    public void loadStatus(String reservationId) {
        // Unlike the cancel request, the id is sent as a plain string rather than inside a JSON
        // object.
        model.requestHandle(reservationId,this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onRequestSuccess(response);
    }
}
