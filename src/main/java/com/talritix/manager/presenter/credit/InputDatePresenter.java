/*
 * Fetches the input date info and passes it to the view. onComplete starts the model request with
 * the presenter as callback. onValue or onMessage later carries the MMInputDate or the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.InputDateContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMInputDate;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class InputDatePresenter implements InputDateContract.CompleteListener, ValueCallback2 {

    private InputDateContract.ResultListener view;

    private Context context;

    private MMCreditManageModelImpl model;

    public InputDatePresenter(Context context, InputDateContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getInputDate(this);
    }

    @Override
    public void onValue(Object data) {
        // A value that is not an MMInputDate throws ClassCastException before the view is called.
        MMInputDate inputDate = (MMInputDate) data;
        view.onSuccess(inputDate);

    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
