/*
 * Contracts for loading the orders on a co-delivery ticket: Request and Loader take a list of
 * order ids, and Listener receives a CoDeliveryTicketOrders or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketOrders;

import java.util.ArrayList;

public interface CoDeliveryOrdersCallbacks {

    interface Request {
        void loadCoDeliveryTicketOrders(ArrayList<String> orderList, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(ArrayList<String> orderList);
    }

    interface Listener {
        void onOrders(CoDeliveryTicketOrders orders);

        void onError(String errorInfo);
    }
}
