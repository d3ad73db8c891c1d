/*
 * Sends a bill cycle and a first bill date for a provider and returns the server's description
 * text. onResult builds the JSON body and the model posts it. onResponse sends the error message
 * to view.onFailure, and onResponseFailed reads "desc" from the payload for view.onSuccess.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanRepayDateApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanBillCyclePresenter implements LoanRepayDateApi.ResultListener {

    LoanRepayDateApi.ResponseListener view;
    LoanRepayDateApi.CallbackHandler model;

    public LoanBillCyclePresenter(LoanRepayDateApi.ResponseListener view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(String cycle, String date, String id) {

        // All three values go in as strings exactly as given, under bill_cycle, first_bill_date
        // and provider_id.
        String postBody = new RequestParams()
                .put("bill_cycle", cycle)
                .put("first_bill_date", date)
                .put("provider_id", id)
                .toJsonString();

        model.handleRepayDate(postBody, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject dataObj = new JSONObject(response.getData());

                    // optString gives an empty string when "desc" is missing, so the view still
                    // gets onSuccess.
                    view.onSuccess(dataObj.optString("desc"));
                } catch (JSONException e) {
                    // A payload that is not a JSON object is only printed, and the view gets no
                    // callback at all.
                    e.printStackTrace();
                }
            }
        });
    }
}
