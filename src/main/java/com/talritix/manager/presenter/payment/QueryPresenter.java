/*
 * Queries a payment record through the pay model and relays the result to the view. onProgress
 * passes the record id with this presenter as the callback. The model's value then goes unchanged
 * to view.onSuccess, and any message goes to view.onError.
 */
package com.talritix.manager.presenter.payment;

import android.content.Context;

import com.talritix.manager.payment.PayCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMPayModelImpl;

public class QueryPresenter implements PayCallbacks.Progress, ValueCallback2 {
    private Context context;
    private PayCallbacks.Action model;
    private PayCallbacks.Result view;

    public QueryPresenter(Context context, PayCallbacks.Result view) {
        this.context = context;
        this.view = view;
        this.model = new MMPayModelImpl();
    }

    @Override
    public void onValue(Object value) {
        view.onSuccess(value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onProgress(String record_id) {
        model.onAction(record_id, this);
    }

}
