/*
 * Fetches the input-info list. onComplete() asks the model for it, with this presenter as
 * callback. onValue() passes the result to the view's onSuccess, and onMessage() passes errors to
 * onFailure.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.InputInfoContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMInputInfoListAndOther;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class InputInfoPresenter implements InputInfoContract.CompleteListener, ValueCallback2 {
    private Context context;
    private InputInfoContract.ResultListener view;
    private MMCreditManageModelImpl model;

    public InputInfoPresenter(Context context, InputInfoContract.ResultListener resultListener) {
        this.context = context;
        view = resultListener;
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getInputInfo(this);
    }

    @Override
    public void onValue(Object o) {
        // The model must deliver an MMInputInfoListAndOther here: any other non-null type throws
        // ClassCastException, while null reaches the view unchanged.
        MMInputInfoListAndOther inputInfoListAndOther = (MMInputInfoListAndOther) o;
        view.onSuccess(inputInfoListAndOther);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
