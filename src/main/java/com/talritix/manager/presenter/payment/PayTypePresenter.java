/*
 * Loads the payment types to show and hands them to the view. run asks the model to load, with
 * this presenter as the callback. onValue casts the result to MMPayTypeShow for view.onLoaded, and
 * onMessage sends failures to view.onError.
 */
package com.talritix.manager.presenter.payment;

import android.content.Context;

import com.talritix.manager.payment.PayTypeCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.pay.MMPayTypeShow;
import com.talritix.manager.model.impl.MMPayModelImpl;

public class PayTypePresenter implements PayTypeCallbacks.Done, ValueCallback2 {
    private Context context;
    private PayTypeCallbacks.Action model;
    private PayTypeCallbacks.Result view;

    public PayTypePresenter(Context context, PayTypeCallbacks.Result view) {
        this.context = context;
        this.view = view;
        this.model = new MMPayModelImpl();
    }

    @Override
    public void run() {
        model.onFinish(this);
    }

    @Override
    public void onValue(Object value) {
        // The cast assumes the model delivers an MMPayTypeShow. A null value passes the cast and
        // reaches the view as null.
        MMPayTypeShow show = (MMPayTypeShow) value;
        view.onLoaded(show);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
