/*
 * Loads the unarrived bill account list and forwards it to the view. The model reports through an
 * anonymous ResponseFailureCallback. One branch parses the response data into an MMAccountList for
 * onSuccess, and the other passes the response's error message to onFailure.
 */
package com.talritix.manager.presenter.credit;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.loan.UnarrivedBillContract;
import com.talritix.manager.model.entity.loan.MMAccountList;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class UnArrivedBillPresenter implements UnarrivedBillContract.CompleteListener {

    private final UnarrivedBillContract.ResultListener view;
    private final UnarrivedBillContract.Request2 model;

    public UnArrivedBillPresenter(UnarrivedBillContract.ResultListener view) {
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getUnArrivedBill(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // MMAccountList.objectFromData builds the list from the raw response data before
                // the view sees it.
                MMAccountList data = MMAccountList.objectFromData(response.getData()
                );
                view.onSuccess(data);
            }
        });
    }
}
