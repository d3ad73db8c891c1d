/*
 * The context given to the constructor is passed to the model on each loadList call, and the
 * presenter itself receives the reply through ValueCallback2.
 */
package com.talritix.manager.presenter.impl;

import android.content.Context;

import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.OrderDataCallback;

import java.util.ArrayList;

/**
 * Loads the operator list through loadOperatorNames and hands the result to the view.
 */
public class OperatorListPresenter implements ValueCallback2 {

    private Context context;
    private BillingApi model;
    private OrderDataCallback view;

    public OperatorListPresenter(OrderDataCallback view, Context context) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    public void loadList() {
        model.loadOperatorNames(context, this);
    }

    @Override
    public void onValue(Object value) {
        // The raw ArrayList cast checks only the list type, not its elements; a value of another
        // type throws ClassCastException, and null reaches onOperatorsLoaded.
        view.onOperatorsLoaded((ArrayList) value);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
