package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseCallback;

import com.talritix.assistant.contract.shipper.ReservationCancelContract;
import com.talritix.assistant.model.api.ClientModel;
import com.google.gson.JsonObject;

/**
 * Cancels a reservation. Success and failure both hand the raw MMResponse to the view, so parsing
 * and messages stay with the listener.
 */
public class ShipperReservationPresenter implements ResponseCallback, ReservationCancelContract.ReservationCancelCallback {

    ReservationCancelContract.ReservationCancelRequestCallback model;
    private ReservationCancelContract.ReservationCancelListener view;

    public ShipperReservationPresenter(ReservationCancelContract.ReservationCancelListener view2) {
        this.view = view2;
        model = new ClientModel();
    }

    @Override
    public void onFailure( MMResponse response) {
        view.onReservationCancelFailed(response);
    }

    @Override
    public void loadByReservationId(String reservationId) {
        JsonObject ReservationId = new JsonObject();
        ReservationId.addProperty("reservation_id",reservationId);
        model.requestReservationCancel(ReservationId.toString(),this);
    }

    @Override
    public void onSuccess( MMResponse response) {
        view.onReservationCancelSuccess(response);
    }
}
