/*
 * Cancels shunting for a cancel view, using a progress dialog that the caller supplies and owns.
 * onError(method) starts the cancel through OrderPushApiImpl and shows the dialog. The model
 * answers through onValue or onMessage, and both update the view and then dismiss the dialog.
 */
package com.talritix.manager.presenter4;

import android.app.ProgressDialog;

import com.talritix.manager.shunting.ShuntingCancelContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class SubmitPresenter implements ShuntingCancelContract.CancelCallback,
                                        ValueCallback2 {
    private final ProgressDialog progressDialog;
    private final ShuntingCancelContract.CancelView view;
    private final OrderPushApiImpl model;

    public SubmitPresenter(ProgressDialog progressDialog, ShuntingCancelContract.CancelView view) {
        this.view = view;
        model = new OrderPushApiImpl();
        this.progressDialog = progressDialog;
    }

    @Override
    public void onValue(Object result) {
        // String.valueOf turns any result into text; a null result reaches the view as the string
        // "null".
        view.showResult(String.valueOf(result));
        progressDialog.dismiss();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
        progressDialog.dismiss();
    }

    @Override
    public void onError(String method) {
        model.cancelShunting(method, this);
        // The dialog belongs to the caller, so it must not be null here.
        progressDialog.show();
    }
}
