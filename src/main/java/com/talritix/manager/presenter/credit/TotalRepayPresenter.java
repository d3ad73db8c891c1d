/*
 * Submits a total repayment with the amount, pay mode and pay password, then relays the outcome to
 * the view. The presenter is the model's callback, so onComplete starts the request and onValue or
 * onMessage later reaches the view.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.TotalRepayContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class TotalRepayPresenter implements TotalRepayContract.CompleteListener, ValueCallback2 {

    private TotalRepayContract.ResultListener view;

    private Context context;

    private TotalRepayContract.Request2 model;

    public TotalRepayPresenter(Context context, TotalRepayContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        // The value is passed on uncast, so the view decides how to read it.
        view.onSuccess(data);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onComplete(String totalFee, String payMode, String payPassword) {
        model.totalRepay(totalFee, payMode, payPassword, this);
    }
}
