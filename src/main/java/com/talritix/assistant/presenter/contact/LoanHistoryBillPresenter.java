/*
 * Pages through a loan's past bills. onResult forwards the page index and size to the model, and
 * the callback gives view.onFailure the error message or gives view.onSuccess the LoanHistoryBill
 * parsed from the payload.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanHistoryBillApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanHistoryBill;

public class LoanHistoryBillPresenter implements LoanHistoryBillApi.LoanAccountHistoryPresenter {

    LoanHistoryBillApi.LoanAccountHistoryView view;
    LoanHistoryBillApi.CallbackHandler model;

    public LoanHistoryBillPresenter(LoanHistoryBillApi.LoanAccountHistoryView view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(int pageindex, int pagesize) {
        // The paging values go to the model as ints; any request body is built there, not here.
        model.handleHistoryBill(pageindex, pagesize, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onSuccess(LoanHistoryBill.objectFromData(response.getData()));
            }
        });
    }
}
