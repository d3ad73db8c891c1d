/*
 * Sends a reservation-cancel request keyed by reservation id through ClientModel and reports the
 * outcome to the cancel view with the raw MMResponse. The presenter is the callback:
 * onResponseFailed calls view.onRequestSuccess and onResponse calls view.onRequestFailed, so the
 * view reads any data or message from the response itself.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.ReservationCancelContract;
import com.talritix.assistant.model.api.ClientModel;
import com.google.gson.JsonObject;

public class ShipperReservationPresenter implements ResponseFailureCallback, ReservationCancelContract.ReservationCancelCallback {

    ReservationCancelContract.ReservationCancelRequestCallback model;
    private ReservationCancelContract.ReservationCancelListener view;

    public ShipperReservationPresenter(ReservationCancelContract.ReservationCancelListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onRequestFailed(response);
    }

    @Override
    public void loadByReservationId(String reservationId) {
        JsonObject ReservationId = new JsonObject();
        // The id is wrapped as {"reservation_id": id} and sent as a JSON string.
        ReservationId.addProperty("reservation_id",reservationId);
        model.requestCancel(ReservationId.toString(),this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onRequestSuccess(response);
    }
}
