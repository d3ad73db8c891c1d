/*
 * Runs a prepayment. onComplete(payKey, payMode, payPassWord) passes all three values unchanged to
 * the model's prepay, with this presenter as callback. The model's reply is relayed to the view.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.PrepayContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class PrepayPresenter implements PrepayContract.CompleteListener,
        ValueCallback2 {

    private Context context;
    private PrepayContract.ResultListener view;
    private PrepayContract.Request2 model;

    public PrepayPresenter(Context context,PrepayContract.ResultListener resultListener){
        this.context = context;
        view = resultListener;
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // The result is passed on untyped, so the view decides what the object holds.
        view.onSuccess(o);
    }

    @Override
    public void onMessage(String message) {
        // Errors go to the view's prepay-specific failure hook, not to a generic onFailure.
        view.onPrepayFailure(message);
    }

    @Override
    public void onComplete(String payKey, String payMode, String payPassWord) {
        model.prepay(payKey, payMode, payPassWord,this);
    }

}
