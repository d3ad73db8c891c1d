/*
 * Fetches one finance bill by id and passes it to the view. onComplete starts the model request
 * with the presenter as callback. onValue casts the result to MMFinanceBill, and onMessage
 * forwards the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.GetBillContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.finance.MMFinanceBill;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class FinanceBillPresenter implements GetBillContract.CompleteListener, ValueCallback2 {

    private GetBillContract.ResultListener view;

    private Context context;

    private GetBillContract.Request2 model;

    public FinanceBillPresenter(Context context, GetBillContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        // A value of another type throws ClassCastException here.
        view.onSuccess((MMFinanceBill) data);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onComplete(String billId) {
        model.getBill(billId, this);
    }
}
