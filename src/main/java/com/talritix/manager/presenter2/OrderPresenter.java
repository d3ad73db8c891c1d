/*
 * Sends a request string to operateAbnormal and passes the model's untyped reply to the view's
 * onSuccess, or its message to onFailure.
 */
package com.talritix.manager.presenter2;

import com.talritix.manager.callback.common.PaymentCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.AbnormalModelImpl;

public class OrderPresenter implements PaymentCallbacks.Presenter, ValueCallback2 {

    private PaymentCallbacks.Model model;
    private PaymentCallbacks.View view;

    public OrderPresenter(PaymentCallbacks.View view) {
        this.view = view;
        model = new AbnormalModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // No cast happens, so the view receives whatever object the model produced.
        view.onSuccess(object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void loadOrder(String reqData) {
        // reqData is not parsed or checked here, only forwarded.
        model.operateAbnormal(reqData, this);
    }

}
