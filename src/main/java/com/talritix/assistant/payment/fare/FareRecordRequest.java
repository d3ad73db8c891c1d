/*
 * Sends a truck operation by passing the caller's request string straight to PayFareModel.opTruck,
 * with this object as the callback. onResponse and onResponseFailed each forward the raw
 * MMResponse to the Callback2, which does any decoding.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.OpTruckContract;
import com.talritix.assistant.model.api.PayFareModel;

/**
 * 车辆操作 请求
 *
 */
public class FareRecordRequest implements ResponseFailureCallback, OpTruckContract.View2 {

    private OpTruckContract.Callback2 view;

    OpTruckContract.Presenter model;

    public FareRecordRequest(OpTruckContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onOpTruckError(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onOpTruckSuccess(mmResponse);
    }

    @Override
    public void showOpTruck(String string) {
        // No JSON is built or checked here; the string reaches the model exactly as given.
        model.opTruck(string, this);
    }
}
