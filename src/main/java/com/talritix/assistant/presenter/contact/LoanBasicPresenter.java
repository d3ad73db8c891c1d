/*
 * Fetches a loan's basic information and hands it to a view. onResult asks the PagedRequestModel
 * for it through a one-off callback. onResponse forwards the error message to view.onFailure.
 * onResponseFailed parses the payload, picks out the basic-info object and gives it to
 * view.onSuccess as a LoanInfoLoanBasic.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.loan.LoanBasicInfoApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanInfoLoanBasic;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanBasicPresenter implements LoanBasicInfoApi.ResultListener {

    LoanBasicInfoApi.ResponseListener view;
    LoanBasicInfoApi.CallbackHandler model;

    public LoanBasicPresenter(LoanBasicInfoApi.ResponseListener view) {
        this.view = view;
        // Each presenter owns its own model instance, and the constructor sets both fields only
        // once.
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult() {
        model.handleBasicInfo(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {

                try {
                    // This throws JSONException when the data is not a JSON object, and control
                    // lands in the catch.
                    JSONObject dataJson = new JSONObject(response.getData());
                    // Expects a "loan_basic" object in the data; when it is absent the view is
                    // given the error message. A JSON parse failure is only printed, and the view
                    // gets no callback.
                    JSONObject basicJson = dataJson.optJSONObject("loan_basic");
                    if (basicJson == null) {
                        view.onFailure(response.getErrmsg());
                        return;
                    }
                    // The sub-object is serialized again so that Gson maps only its fields, not
                    // the whole payload.
                    String appStr = basicJson.toString();

                    view.onSuccess(GsonProvider.getGson().fromJson(appStr, LoanInfoLoanBasic.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
