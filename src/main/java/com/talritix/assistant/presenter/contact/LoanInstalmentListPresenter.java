/*
 * Loads the instalment details of one type. onResult passes the type string to the model, and the
 * callback gives the view the error message through onFailure or a LoanInstalmentList through
 * onSuccess.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanInstalmentDetailApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanInstalmentList;

public class LoanInstalmentListPresenter implements LoanInstalmentDetailApi.LoanStageDetailPresenter {

    LoanInstalmentDetailApi.LoanStageDetailView view;
    LoanInstalmentDetailApi.CallbackHandler model;

    public LoanInstalmentListPresenter(LoanInstalmentDetailApi.LoanStageDetailView view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(String type) {
        model.handleInstalmentDetail(type, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The payload is mapped to LoanInstalmentList, the same entity type that
                // LoanInstalmentPagePresenter produces.
                view.onSuccess(LoanInstalmentList.objectFromData(response.getData()));
            }
        });
    }
}
