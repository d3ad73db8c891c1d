/*
 * Fetches prepayment details for a set of repayments. onComplete(String) sends the repay-id list
 * to the model's prepayInfo, with this presenter as callback. The reply returns through onValue()
 * as an MMPrePayInfo for the view, or through onMessage() as a failure.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.PrepayInfoContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMPrePayInfo;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class PrePayInfoPresenter implements PrepayInfoContract.CompleteListener,
        ValueCallback2 {

    private Context context;
    private PrepayInfoContract.ResultListener view;
    private PrepayInfoContract.Request2 model;

    public PrePayInfoPresenter(Context context,PrepayInfoContract.ResultListener resultListener){
        this.context = context;
        view = resultListener;
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // A non-null value of another type throws ClassCastException here, while null reaches the
        // view as is.
        MMPrePayInfo info = (MMPrePayInfo) o;
        view.onSuccess(info);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void onComplete(String repayIdList) {
        model.prepayInfo(repayIdList,this);
    }
}
