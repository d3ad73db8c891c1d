/*
 * Loads the list of payment modes through PayFareModel.getPayModeList with no parameters. It hands
 * the Callback2 either the error message or the data payload, parsed by the shared Gson into
 * PayModeListInfo.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import com.talritix.assistant.api.payment.PayModeContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.pay.PayModeListInfo;

/**
 * 支付方式列表 请求
 */
public class PayModeListRequest implements PayModeContract.View2 {

    PayModeContract.Callback2 view;
    PayModeContract.Presenter model;

    public PayModeListRequest(PayModeContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showPayModeList() {
        model.getPayModeList(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onPayModeError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // The whole data payload maps to one PayModeListInfo; any Gson parsing exception
                // is not caught here.
                view.onPayModeLoaded(GsonProvider.getGson().fromJson(mmResponse.getData(), PayModeListInfo.class));
            }
        });
    }

}
