/*
 * Loads the arrived bill account list and forwards it to the view. The model reports through an
 * anonymous ResponseFailureCallback. One branch parses the response data into an MMAccountList for
 * onAccountListSuccess, and the other passes the response's error message to onAccountListFailure.
 */
package com.talritix.manager.presenter.credit;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.loan.ArrivedBillContract;
import com.talritix.manager.model.entity.loan.MMAccountList;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class ArrivedBillPresenter implements ArrivedBillContract.CompleteListener {

    private final ArrivedBillContract.ResultListener view;
    private final ArrivedBillContract.Request2 model;

    public ArrivedBillPresenter(ArrivedBillContract.ResultListener view) {
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getArrivedBill(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onAccountListFailure(response.getErrmsg());

            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // MMAccountList.objectFromData builds the list from the raw response data before
                // the view sees it.
                MMAccountList data = MMAccountList.objectFromData(response.getData()
                );
                view.onAccountListSuccess(data);
            }
        });
    }
}
