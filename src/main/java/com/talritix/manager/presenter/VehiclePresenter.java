/*
 * Asks the order model whether the given order number can be signed, then passes the model's
 * answer to the view unchanged through showData, or its message through showMessage. The presenter
 * is the model's callback, so every reply goes to the one view given at construction.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.ResultView;

public class VehiclePresenter implements OrderSignPresenter, ValueCallback2 {
    private Context context;
    private ResultView view;
    private BillingApi model;

    public VehiclePresenter(Context context, ResultView view) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object object) {
        view.showData(object);
    }

    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void checkCanSign(String order_num) {
        model.checkCanSign(order_num, this);
    }
}
