/*
 * Loads the log of one order. onLoad passes the order id and orderSume to the model, with this
 * presenter as the callback. The answer arrives as a LogInfo in onValue or as error text in
 * onMessage, and both are relayed to the view.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.LogInfo;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.LogCallbacks;

public class LogInfoPresenter implements LogCallbacks.Loader, ValueCallback2 {
    private Context context;
    private LogCallbacks.Listener view;

    private LogCallbacks.Request model;

    public LogInfoPresenter(Context context, LogCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // A result of any other type throws ClassCastException here.
        LogInfo result = (LogInfo) o;
        view.onLog(result);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String orderId, String orderSume) {
        model.loadOrderLogInfo(orderId, orderSume, this);
    }
}
