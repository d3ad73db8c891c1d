/*
 * Loads and submits a loan application, linking a view to a PagedRequestModel. onLoanInfo fetches
 * the stored application and onApplyLoan posts a new one. Each call passes its own anonymous
 * callback to the model: onResponse hands the error message to the view, and onResponseFailed
 * carries the data payload that becomes the success result. The only state the callbacks touch is
 * the view, so overlapping requests never share a callback.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.loan.LoanInfoApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanApplicationInfo;
import com.talritix.assistant.model.entity.loan.LoanApplySuccessInfo;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view calls this listener; both fields are package-private and are set once in the
 * constructor.
 */
public class LoanApplyPresenter implements LoanInfoApi.ResultListener {

    LoanInfoApi.ResponseListener view;
    LoanInfoApi.CallbackHandler model;

    public LoanApplyPresenter(LoanInfoApi.ResponseListener view) {
        this.view = view;
        // Each presenter builds its own model, so it shares no request state with other
        // presenters.
        this.model = new PagedRequestModel();
    }

    @Override
    public void onLoanInfo() {
        model.handleLoanInfo(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onLoanError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    // The data string must be a JSON object; anything else throws into the catch
                    // below.
                    JSONObject dataJson = new JSONObject(response.getData());
                    // Reads the "application" object from the data; when it is absent the view
                    // is given the error message. A JSON parse failure is only printed, and the
                    // view is not notified.
                    JSONObject appJson = dataJson.optJSONObject("application");
                    if (appJson == null) {
                        view.onLoanError(response.getErrmsg());
                        return;
                    }
                    // The sub-object is turned back into text so that Gson maps only its fields
                    // onto LoanApplicationInfo.
                    String appStr = appJson.toString();

                    view.onLoanApplicationInfo(GsonProvider.getGson().fromJson(appStr, LoanApplicationInfo.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onApplyLoan(String param) {
        RequestParams requestParams = new RequestParams();
        try {
            // param must be JSON object text, and it is nested under "application": "{\"a\":1}" is
            // sent as {"application":{"a":1}}.
            String app = requestParams.put("application", new JSONObject(param)).toJsonString();

            model.handleApplyLoan(app, new ResponseFailureCallback() {
                @Override
                public void onResponse(MMResponse response) {
                    view.onApplyError(response.getErrmsg());
                }

                @Override
                public void onResponseFailed(MMResponse response) {
                    // The payload goes straight to LoanApplySuccessInfo.objectFromData, with no
                    // JSON check here.
                    view.onLoanApplySuccess(LoanApplySuccessInfo.objectFromData(response.getData()));
                }
            });
        } catch (JSONException e) {
            // Text that is not valid JSON never reaches the model; the view gets onApplyError with
            // an empty message instead.
            e.printStackTrace();
            view.onApplyError("");
        }
    }
}
