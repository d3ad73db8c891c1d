/*
 * Searches payees by an optional text query through PayFareModel.getReceiverList. It passes the
 * Callback2 either the error message or a PayeeInfoList built from the reply data.
 */
package com.talritix.assistant.payment.fare;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.ReceiverListContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.vehicle.PayeeInfoList;
import com.google.gson.JsonObject;

/**
 * 收款方列表 请求
 */
public class PayeeListRequest implements ReceiverListContract.View2 {

    ReceiverListContract.Callback2 view;
    ReceiverListContract.Presenter model;

    public PayeeListRequest(ReceiverListContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showReceiverList(String string) {

        JsonObject jsonObject = new JsonObject();
        // A null or empty search sends the body {} with no query key, so the server gets no text
        // filter.
        if (!TextUtils.isEmpty(string)) {
            jsonObject.addProperty("query", string);
        }

        model.getReceiverList(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onReceiverListError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // The payload is converted by PayeeInfoList.dataToObject, not by Gson in this
                // class.
                view.onReceiverListLoaded(PayeeInfoList.dataToObject(mmResponse.getData()));
            }
        });
    }
}
