/*
 * Loads the orders that belong to a delivery ticket. onLoad passes the list of order ids to the
 * model, with this presenter as the callback. The model's answer comes back as a
 * CoDeliveryTicketOrders through onValue or as error text through onMessage, and both go on to the
 * view.
 */
package com.talritix.manager.presenter3;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketOrders;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.order.callback.CoDeliveryOrdersCallbacks;

import java.util.ArrayList;

public class DeliveryTicketOrdersPresenter implements CoDeliveryOrdersCallbacks.Loader, ValueCallback2 {
    private Context context;
    private CoDeliveryOrdersCallbacks.Listener view;

    private CoDeliveryOrdersCallbacks.Request model;

    public DeliveryTicketOrdersPresenter(Context context, CoDeliveryOrdersCallbacks.Listener view) {
        this.context = context;
        this.view = view;

        this.model = new OrderModelImpl();
    }

    @Override
    public void onValue(Object o) {
        CoDeliveryTicketOrders result = (CoDeliveryTicketOrders) o;
        view.onOrders(result);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void onLoad(ArrayList<String> orderIdList) {
        // The same list object is passed on; this presenter makes no copy of it.
        model.loadCoDeliveryTicketOrders(orderIdList, this);
    }
}
