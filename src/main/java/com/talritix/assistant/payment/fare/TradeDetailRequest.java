/*
 * Fetches the detail of one payment record through PayFareModel.getTradeDetail, identified by a
 * record id, a pay id or both. It gives the Callback2 either the error message or the list built
 * by PayVehicleTradeDetailListInfo.dataToObject.
 */
package com.talritix.assistant.payment.fare;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.TradeDetailContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.vehicle.PayVehicleTradeDetailListInfo;
import com.talritix.assistant.util.RequestParams;

/**
 * 支付记录的详情 请求
 */
public class TradeDetailRequest implements TradeDetailContract.View2 {

    TradeDetailContract.Callback2 view;
    TradeDetailContract.Presenter model;

    public TradeDetailRequest(TradeDetailContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showTradeDetail(String recordId, String payId) {
        RequestParams mParams = new RequestParams();
        // Each id is sent only when non-empty; when both are empty, the request carries neither
        // key and the lookup is left to the server.
        if (!TextUtils.isEmpty(recordId)) {
            mParams.put("record_id", recordId);
        }

        if (!TextUtils.isEmpty(payId)) {
            mParams.put("pay_id", payId);
        }

        model.getTradeDetail(mParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onTradeDetailError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Turning the data payload into the detail list is left to the entity's
                // dataToObject.
                view.onTradeDetailLoaded(PayVehicleTradeDetailListInfo.dataToObject(mmResponse.getData()));
            }
        });
    }
}
