/*
 * Pages through instalments filtered by an int type. onResult hands the type and the paging values
 * to the model, and the callback delivers the error message or a LoanInstalmentList to the view.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanInstalmentListApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanInstalmentList;

public class LoanInstalmentPagePresenter implements LoanInstalmentListApi.LoanStageWaitYetPresenter {

    LoanInstalmentListApi.LoanStageWaitYetView view;
    LoanInstalmentListApi.CallbackHandler model;

    public LoanInstalmentPagePresenter(LoanInstalmentListApi.LoanStageWaitYetView view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(int pageindex, int pagesize, int type) {
        // The model takes the type first, so onResult(0, 20, 3) calls handleInstalmentList(3, 0,
        // 20); keep this order if either signature changes.
        model.handleInstalmentList(type, pageindex, pagesize, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onSuccess(LoanInstalmentList.objectFromData(response.getData()));
            }
        });
    }
}
