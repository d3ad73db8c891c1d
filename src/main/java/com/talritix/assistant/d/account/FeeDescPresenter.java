/*
 * Asks RemoteApiModel for the fee description of an amount and turns the reply into two strings
 * for the view. An anonymous callback handles the reply. onResponse sends only the error message
 * to view.onError. onResponseFailed parses the response data as JSON and passes fee_desc and
 * pay_date_desc to view.onSuccess.
 */
package com.talritix.assistant.d.account;

import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.CmmCalculFee;

public class FeeDescPresenter implements CmmCalculFee.SuccessCallback {

    private final CmmCalculFee.View view;
    private final CmmCalculFee.ResultCallback model;

    public FeeDescPresenter(CmmCalculFee.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String amount) {
        this.model.onCmmCalculFeeResult(amount,new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject data = new JSONObject(response.getData());
                    // optString returns an empty string for a missing key, so absent fields reach
                    // the view as empty strings, not null.
                    view.onSuccess(data.optString("fee_desc"), data.optString("pay_date_desc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Data that is not a JSON object ends up here, and the view gets a fixed error
                    // text instead of a success call.
                    view.onError("数据错误");
                }
            }
        });
    }
}
