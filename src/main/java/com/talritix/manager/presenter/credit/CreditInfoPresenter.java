/*
 * Loads the credit summary. onComplete() asks the model for credit info, with this presenter as
 * callback. onValue() stores the contract-signed flag before handing the MMLoanMainInfo to the
 * view. A value of any other type ends in view.onFailure, as does any model error.
 */
package com.talritix.manager.presenter.credit;

import assistant.common.storage.SettingsStore;

import com.talritix.manager.loan.CreditInfoContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMLoanMainInfo;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class CreditInfoPresenter implements CreditInfoContract.CompleteListener,
        ValueCallback2 {

    private final CreditInfoContract.ResultListener view;
    private final CreditInfoContract.Request2 model;

    public CreditInfoPresenter(CreditInfoContract.ResultListener view){
        this.view = view;
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getCreditInfo(this);
    }

    @Override
    public void onValue(Object o) {
        // The instanceof check also rejects null, so a missing reply takes the failure path with
        // the fixed message instead of reaching the view as data.
        if (o instanceof MMLoanMainInfo) {
            MMLoanMainInfo main = (MMLoanMainInfo) o;
            // remember whether the loan contract has been signed
            SettingsStore.put("settings", "is_sign_loan_contract", main.getIs_sign_loan_contract());
            view.onSuccess(main);
        } else {
            onMessage("网络数据错误，请稍后再试");
        }
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

}
