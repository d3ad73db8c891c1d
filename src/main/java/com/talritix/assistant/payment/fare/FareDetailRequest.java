/*
 * Fetches the truck list by passing the caller's request string straight to
 * PayFareModel.getTruckList, with this object as the callback. Both outcomes forward the raw
 * MMResponse without parsing it, so decoding is left to the Callback2.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.TruckListContract;
import com.talritix.assistant.model.api.PayFareModel;

/**
 * 车辆列表 请求
 */
public class FareDetailRequest implements ResponseFailureCallback, TruckListContract.View2 {

    private TruckListContract.Callback2 view;

    TruckListContract.Presenter model;

    public FareDetailRequest(TruckListContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onTruckListError(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onTruckListLoaded(mmResponse);
    }

    @Override
    public void showTruckList(String string) {
        // The string is sent as given, and this one instance serves as the callback for every
        // call.
        model.getTruckList(string, this);
    }
}
