/*
 * Queries bill info and passes it to the view. onComplete starts the model request with the
 * presenter as callback. onValue casts the result to MMQueryBill for onSuccess, and onMessage
 * forwards the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.QueryBillContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.finance.MMQueryBill;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class QueryBillPresenter implements QueryBillContract.CompleteListener, ValueCallback2 {

    private QueryBillContract.ResultListener view;

    private Context context;

    private QueryBillContract.Request2 model;

    public QueryBillPresenter(Context context, QueryBillContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.queryBill(this);
    }

    @Override
    public void onValue(Object data) {
        // A value of another type throws ClassCastException here.
        view.onSuccess((MMQueryBill) data);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
