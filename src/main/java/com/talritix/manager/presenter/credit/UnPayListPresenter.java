/*
 * Loads the unpaid list and passes it to the view. onComplete starts the model request with the
 * presenter as callback. onValue casts the result to MMUnPayInfo for onSuccess, and onMessage
 * forwards the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.UnpayListContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMUnPayInfo;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class UnPayListPresenter implements UnpayListContract.CompleteListener, ValueCallback2 {

    private UnpayListContract.ResultListener view;

    private Context context;

    private UnpayListContract.Request2 model;

    public UnPayListPresenter(Context context, UnpayListContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.unpayList(this);
    }

    @Override
    public void onValue(Object data) {
        // A value of another type throws ClassCastException here.
        view.onSuccess((MMUnPayInfo) data);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
