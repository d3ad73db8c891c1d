/*
 * Submits a repayment for a bill or one of its instalments. onResult builds a JSON body, the model
 * posts it, and the callback gives view.onFailure the error message or gives view.onSuccess a
 * LoanRepay mapped by Gson from the payload.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.loan.LoanRepayApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanRepay;
import com.talritix.assistant.util.RequestParams;

public class LoanRepayPresenter implements LoanRepayApi.ResultListener {

    LoanRepayApi.ResponseListener view;
    LoanRepayApi.CallbackHandler model;

    public LoanRepayPresenter(LoanRepayApi.ResponseListener view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(String billId, String instalmentId, String repayAll) {
        // All three keys are always sent as the strings given, even when a value is null or empty.
        RequestParams requestParams = new RequestParams();
        requestParams.put("bill_id", billId);
        requestParams.put("instalment_id", instalmentId);
        requestParams.put("repay_all", repayAll);


        model.handleRepay(requestParams.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // Gson reads the whole payload as a LoanRepay; no sub-object is picked out.
                view.onSuccess(GsonProvider.getGson().fromJson(response.getData(), LoanRepay.class));
            }
        });
    }
}
