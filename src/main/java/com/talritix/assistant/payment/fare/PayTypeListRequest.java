/*
 * Loads the list of payment types from PayFareModel.getPayTypeList with no parameters, and reports
 * either the error message or the parsed list to the Callback2.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.PayTypeContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.vehicle.PayTypeListInfo;

/**
 * 付款方式列表 请求
 */
public class PayTypeListRequest implements PayTypeContract.View2 {

    PayTypeContract.Callback2 view;
    PayTypeContract.Presenter model;

    public PayTypeListRequest(PayTypeContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showPayTypeList() {
        model.getPayTypeList(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onPayTypeError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Parsing is delegated to PayTypeListInfo.dataToObject rather than done with Gson
                // here, so that class decides how the payload is read.
                view.onPayTypeLoaded(PayTypeListInfo.dataToObject(mmResponse.getData()));
            }
        });
    }
}
