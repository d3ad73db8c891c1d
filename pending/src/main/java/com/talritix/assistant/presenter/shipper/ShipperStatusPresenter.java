package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseCallback;

import com.talritix.assistant.contract.shipper.ReservationHandleContract;
import com.talritix.assistant.model.api.ClientModel;

/**
 * Sends a reservation handle request for one id. The raw response goes to the view on both
 * outcomes.
 */
public class ShipperStatusPresenter implements ResponseCallback, ReservationHandleContract.ReservationHandleCallback {

    ReservationHandleContract.ReservationHandleRequestCallback model;
    private ReservationHandleContract.ReservationHandleListener view;

    public ShipperStatusPresenter(ReservationHandleContract.ReservationHandleListener view2) {
        this.view = view2;
        model = new ClientModel();
    }

    @Override
    public void onFailure( MMResponse response) {
        view.onReservationHandleFailed(response);
    }

    @Override
    public void loadStatus(String reservationId) {
        model.requestReservationHandle(reservationId,this);
    }

    @Override
    public void onSuccess( MMResponse response) {
        view.onReservationHandleSuccess(response);
    }
}
