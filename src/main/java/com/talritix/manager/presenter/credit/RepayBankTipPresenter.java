/*
 * Fetches the repay bank tip for a provider and relays the result to the view. The presenter is
 * the model's callback, so onComplete starts the request and onValue or onMessage later reaches
 * the view.
 */
package com.talritix.manager.presenter.credit;

import com.talritix.manager.loan.RepayBankTipContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class RepayBankTipPresenter implements RepayBankTipContract.CompleteListener, ValueCallback2 {

    private RepayBankTipContract.ResultListener view;

    private RepayBankTipContract.Request2 model;

    public RepayBankTipPresenter(RepayBankTipContract.ResultListener view) {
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
    public void onComplete(String providerId) {
        // The providerId is passed through unchecked.
        model.getRepayBankTip(providerId, this);
    }
}
