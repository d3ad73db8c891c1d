/*
 * Submits a new loan amount together with contract data and relays the outcome to the view. The
 * presenter is itself the model's callback. onComplete starts the request, and onValue or
 * onMessage later carries the LoanAdjustInfo result or the error text back to the view.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.AdjustLoanAmountContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.LoanAdjustInfo;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class AdjustLoanAmountPresenter implements AdjustLoanAmountContract.CompleteListener, ValueCallback2 {

    private AdjustLoanAmountContract.ResultListener view;

    private Context context;

    private MMCreditManageModelImpl model;

    public AdjustLoanAmountPresenter(Context context, AdjustLoanAmountContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        // A value that is not a LoanAdjustInfo throws ClassCastException here.
        view.onSuccess((LoanAdjustInfo) data);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onComplete( String newAmount, String contractData) {
        model.adjustLoanAmount( newAmount, contractData, this);
    }
}
