/*
 * Previews an instalment plan for a bill. onResult sends the bill id and the wanted amount to the
 * model as JSON. The callback then gives the view either the error message or a LoanInstalmentInfo
 * parsed from the payload.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanInstalmentInfoApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanInstalmentInfo;
import com.talritix.assistant.util.RequestParams;

public class LoanInstalmentInfoPresenter implements LoanInstalmentInfoApi.ResultListener {

    LoanInstalmentInfoApi.ResponseListener view;
    LoanInstalmentInfoApi.CallbackHandler model;

    public LoanInstalmentInfoPresenter(LoanInstalmentInfoApi.ResponseListener view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(String id, String money) {
        // The body is {"bill_id":id,"instalment_amount":money}, with both values kept as the
        // strings given.
        RequestParams requestParams = new RequestParams();
        requestParams.put("bill_id", id);
        requestParams.put("instalment_amount", money);

        model.handleInstalmentInfo(requestParams.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The raw payload is handed to LoanInstalmentInfo.objectFromData; no JSON check is
                // done here.
                view.onSuccess(LoanInstalmentInfo.objectFromData(response.getData()));
            }
        });
    }
}
