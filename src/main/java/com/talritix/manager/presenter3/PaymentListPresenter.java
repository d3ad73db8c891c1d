/*
 * Scans a delivery ticket by order token. onLoad passes the token to the model's
 * scanCoDeliveryTicket, with this presenter as the callback. The reply reaches the view as a list
 * in onValue or as error text in onMessage.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.DeliveryOrderCallbacks;

import java.util.ArrayList;

public class PaymentListPresenter implements DeliveryOrderCallbacks.Loader, ValueCallback2 {
    private Context context;
    private DeliveryOrderCallbacks.Listener view;

    private DeliveryOrderCallbacks.Request model;

    public PaymentListPresenter(Context context, DeliveryOrderCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        // The raw ArrayList cast checks only the list type, not the type of its elements.
        ArrayList result = (ArrayList) o;
        view.onOrders(result);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(String orderToken) {
        model.scanCoDeliveryTicket(orderToken, this);
    }
}
