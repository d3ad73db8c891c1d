/*
 * Sends a truck list request string to a PayFareModel and passes the whole reply to the view's
 * loaded or error method, with this object as the callback.
 */
package com.talritix.assistant.presenter.vehicle;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.payment.TruckListContract;
import com.talritix.assistant.model.api.PayFareModel;

/**
 * 车辆列表：请求原样交给模型，响应整个交给界面。
 */
public class TruckListPresenter implements ResponseFailureCallback, TruckListContract.View2 {

    private final TruckListContract.Callback2 view;
    private final TruckListContract.Presenter model;

    public TruckListPresenter(TruckListContract.Callback2 view) {
        this.view = view;
        this.model = new PayFareModel();
    }

    @Override
    public void showTruckList(String req) {
        // The request string is passed to the model unchanged.
        model.getTruckList(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The error method gets the whole response, not just its message.
        view.onTruckListError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The view gets the raw response and reads its data itself.
        view.onTruckListLoaded(response);
    }
}
