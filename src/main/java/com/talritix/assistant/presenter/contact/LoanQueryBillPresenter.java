/*
 * Queries the current bill account; it takes no arguments. The model's callback gives
 * view.onFailure the error message or gives view.onSuccess a LoanQueryBill parsed from the
 * payload.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanQueryBillApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanQueryBill;

public class LoanQueryBillPresenter implements LoanQueryBillApi.ResultListener {

    LoanQueryBillApi.LoanAccountView view;
    LoanQueryBillApi.CallbackHandler model;

    public LoanQueryBillPresenter(LoanQueryBillApi.LoanAccountView view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }


    @Override
    public void onResult() {
        model.handleQueryBill(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The whole payload goes to LoanQueryBill.objectFromData without being checked
                // first.
                view.onSuccess(LoanQueryBill.objectFromData(response.getData()));
            }
        });
    }
}
