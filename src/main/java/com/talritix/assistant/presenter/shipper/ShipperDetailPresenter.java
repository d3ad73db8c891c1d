/*
 * Forwards a reservation id to ClientModel.request and relays the raw MMResponse to the
 * reservation-edit view without parsing it. The presenter is its own callback: onResponseFailed
 * hands the response to view.onResponse and onResponse hands it to view.onResponseFailed, so the
 * view must read data or errmsg itself.
 */
package com.talritix.assistant.presenter.shipper;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.ReservationEditHandleContract;
import com.talritix.assistant.model.api.ClientModel;

public class ShipperDetailPresenter implements ResponseFailureCallback, ReservationEditHandleContract.ReservationEditHandleCallback {

    ReservationEditHandleContract.ReservationEditHandleRequestCallback model;
    private ReservationEditHandleContract.ReservationEditHandleListener view;

    public ShipperDetailPresenter(ReservationEditHandleContract.ReservationEditHandleListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onResponseFailed(response);
    }

    @Override
    public void loadDetail(String id) {
        model.request(id, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(response);
    }
}
