/*
 * Commits an instalment plan for a bill and reports the first repayment date and a description.
 * onResult packs the bill id, amount and cycle into JSON, the model posts it, and the callback
 * sends each outcome back to the view.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanInstalmentCommitApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanCyclePresenter implements LoanInstalmentCommitApi.ResultListener {

    LoanInstalmentCommitApi.ResponseListener view;
    LoanInstalmentCommitApi.CallbackHandler model;

    public LoanCyclePresenter(LoanInstalmentCommitApi.ResponseListener view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(String id, String money, String cycle) {
        // Values are put as strings exactly as received: money "1000" becomes
        // "instalment_amount":"1000".
        RequestParams requestParams = new RequestParams();
        requestParams.put("bill_id", id);
        requestParams.put("instalment_amount", money);
        requestParams.put("cycle", cycle);

        model.handleCommitInstalment(requestParams.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                // The error message on this path goes through view.onSuccess; the view has no
                // separate failure method here.
                view.onSuccess(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {

                try {
                    JSONObject dataObj = new JSONObject(response.getData());
                    // optString returns an empty string for a missing key instead of throwing.
                    String firsrepaydate = dataObj.optString("first_repay_date");
                    String desc = dataObj.optString("desc");

                    view.onSuccessWithId(firsrepaydate, desc);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A payload that is not a JSON object also reaches view.onSuccess, carrying
                    // the exception's message.
                    view.onSuccess(e.getMessage());
                }
            }
        });
    }
}
