/*
 * Forwards a truck-arrival operation to DeliveryApiImpl and reports the reply to the view, with
 * the presenter acting as its own callback. onResponse hands the whole response to
 * onTruckArrivalFailed and onResponseFailed hands it to onTruckArrived, so the view reads the
 * response itself.
 */
package com.talritix.assistant.presenter.batch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.TruckArrivalApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;

public class BatchOperationPresenter implements ResponseFailureCallback, TruckArrivalApi.CarArrivePresenter {

    TruckArrivalApi.ArrivalCallback model;
    private final TruckArrivalApi.CarArriveView view;

    public BatchOperationPresenter(TruckArrivalApi.CarArriveView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onTruckArrivalFailed(response);
    }

    @Override
    public void arrive(String operation, String billId, String op) {
        // The three strings pass through unchanged and in the same order.
        model.onResult(operation, billId, op, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onTruckArrived(response);
    }
}
