/*
 * Checks a proposed fare payment with the server before it is made, sending the amount, operation
 * type and linked ids through PayFareModel.checkPayFare. The reply is split three ways for the
 * Callback2: a parsed alert list when errno is -70, the error message for other error codes, and
 * the message text when the check passes.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import com.talritix.assistant.api.payment.CheckPayFareContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.assistant.model.entity.vehicle.PayVehicleFareCheckAlert;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 支付运费检查 请求
 */
public class PayAmountAlertRequest implements CheckPayFareContract.View2 {

    CheckPayFareContract.Callback2 view;
    CheckPayFareContract.Presenter model;

    public PayAmountAlertRequest(CheckPayFareContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showPayFareCheck(String amount, String operation, ArrayList<String> idName) {

        RequestParams mParams = new RequestParams();

        mParams.put("amount", amount);
        mParams.put("op_type",operation);

        JSONArray jsonArray = new JSONArray();

        // idName must be non-null because it is iterated directly; an empty list sends an empty
        // b_link_id array.
        for (String s : idName) {

            jsonArray.put(s);
        }

        mParams.put("b_link_id", jsonArray);

        model.checkPayFare(mParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {

                // errno 为 -70 时返回数据中带有需提示的告警
                if (mmResponse.getErrno() == -70) {
                    // The data is parsed into PayVehicleFareCheckAlert, and only its alert field
                    // is passed on.
                    view.onPayFareCheckAlerts(GsonProvider.getGson().fromJson(mmResponse.getData(), PayVehicleFareCheckAlert.class).alert);
                } else {
                    view.onPayFareCheckError(mmResponse.getErrmsg());
                }
            }

            // A passed check (errno 0) reaches the view as a warning text, not as an error.
            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onPayFareCheckWarning(mmResponse.getErrmsg());
            }
        });
    }

}
