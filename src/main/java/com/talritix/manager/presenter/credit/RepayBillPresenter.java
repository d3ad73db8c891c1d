/*
 * Loads a page of repay bills and forwards it to the view. onComplete passes the page and list
 * size to the model with the presenter as ListFlagCallback. onItems delivers the list with its
 * flag, and onMessage delivers the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.RepayBillContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import java.util.ArrayList;

public class RepayBillPresenter implements RepayBillContract.CompleteListener, ListFlagCallback {

    private RepayBillContract.ResultListener view;

    private Context context;

    private RepayBillContract.Request2 model;

    public RepayBillPresenter(Context context, RepayBillContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete(int page, int listnum) {
        model.repayBill(page, listnum, this);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onItems(ArrayList list, boolean data) {
        // Both the list and the model's flag reach the view unchanged.
        view.onSuccess(list, data);
    }
}
