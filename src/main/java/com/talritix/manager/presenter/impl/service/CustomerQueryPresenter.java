/*
 * run() asks the login model's onDelivered for a response, with this presenter as callback.
 * onValue() casts the reply to String for the view's onSuccess, and onMessage() sends errors to
 * onError.
 */
package com.talritix.manager.presenter.impl.service;

import com.talritix.manager.service2.ReceiptCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.LoginModelImpl;

public class CustomerQueryPresenter implements ReceiptCallbacks.Done, ValueCallback2 {

    /**
     * The model is created at field initialisation, so it exists before the constructor body runs.
     */
    private ReceiptCallbacks.Delivery model = new LoginModelImpl();
    private ReceiptCallbacks.Result view;

    public CustomerQueryPresenter(ReceiptCallbacks.Result result){

        view = result;
    }

    @Override
    public void run() {

        model.onDelivered(this);
    }

    @Override
    public void onValue(Object data) {

        String response = (String) data;

        view.onSuccess(response);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
