/*
 * Fetches one bill by id for a view. onResult hands the id to the model, onResponse passes the
 * error message to view.onFailure, and onResponseFailed turns the payload into a LoanBill for
 * view.onSuccess.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanBillApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanBill;

public class LoanBillPresenter implements LoanBillApi.LoanBillPresenter {

    LoanBillApi.LoanBillView view;
    LoanBillApi.CallbackHandler model;

    public LoanBillPresenter(LoanBillApi.LoanBillView view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(String id) {
        // The id goes to the model unchanged; no request body is built in this class.
        model.handleBill(id, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onSuccess(LoanBill.objectFromData(response.getData()));
            }
        });
    }
}
