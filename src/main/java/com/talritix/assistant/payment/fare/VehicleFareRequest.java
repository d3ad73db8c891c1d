/*
 * Fetches truck information by passing the caller's request string straight to
 * PayFareModel.getTruckInfo, with this object as the callback. Both outcomes forward the raw
 * MMResponse to the Callback2, which does any decoding.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.TruckInfoContract;
import com.talritix.assistant.model.api.PayFareModel;

/**
 * 车辆信息 请求
 */
public class VehicleFareRequest implements ResponseFailureCallback, TruckInfoContract.View2 {

    private TruckInfoContract.Callback2 view;

    TruckInfoContract.Presenter model;

    public VehicleFareRequest(TruckInfoContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onTruckInfoError(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onTruckInfoLoaded(mmResponse);
    }

    @Override
    public void showTruckInfo(String string) {
        // The string is sent unchanged, and the same instance receives the reply of every call it
        // makes.
        model.getTruckInfo(string, this);
    }
}
