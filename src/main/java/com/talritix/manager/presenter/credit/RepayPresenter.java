package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.RepayContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

/**
 * Handles two repayment paths that share the same result callbacks: one that is sent with the pay
 * password and a third-party one that is not.
 */
public class RepayPresenter implements RepayContract.CompleteListener, ValueCallback2 {

    private RepayContract.ResultListener view;

    private Context context;

    private RepayContract.Request2 model;

    public RepayPresenter(Context context, RepayContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        view.onSuccess(data);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onComplete(String totalFee, String payMode, String useType, String billId) {
        // The four-argument overload drives the repayBy3party request.
        model.repayBy3party(totalFee, payMode, useType, billId, this);
    }

    @Override
    public void onComplete(String totalFee, String payMode, String useType, String billId, String password) {
        // The five-argument overload drives the repay request, which also carries the password.
        model.repay(totalFee, payMode, useType, billId, password, this);
    }


    // Third-party repayment is sent without the pay password.
    public void repayWithOption(boolean onThirdRepay, String totalFee, String payMode, String useType, String billId, String password) {
        // Both send the amount, pay mode, use type and target ids; only the repay request adds
        // the password.
        if (!onThirdRepay) {
            onComplete(totalFee, payMode, useType, billId, password);
        } else {
            onComplete(totalFee, payMode, useType, billId);
        }
    }
}
