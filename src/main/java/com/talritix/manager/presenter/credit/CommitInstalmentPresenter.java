/*
 * Commits an instalment plan for a bill with its periods, divided amount and contract data, then
 * relays the outcome to the view. The presenter is the model's callback, so onComplete starts the
 * request and onValue or onMessage later reaches the view.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.CommitInstalmentContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class CommitInstalmentPresenter implements CommitInstalmentContract.CompleteListener, ValueCallback2 {

    private CommitInstalmentContract.ResultListener view;

    private Context context;

    private CommitInstalmentContract.Request2 model;

    public CommitInstalmentPresenter(Context context, CommitInstalmentContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object data) {
        // The value is passed on uncast, so its type is left to the view.
        view.onSuccess(data);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onComplete(String billId, String periods, String divideAmount, String contract) {
        model.commitInstalment(billId, periods, divideAmount, contract, this);
    }
}
