/*
 * Contracts for scanning a co-delivery ticket by order uuid: Request and Loader take that uuid,
 * and Listener receives a list of MMOrderForDelivery or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForDelivery;

import java.util.ArrayList;

public interface DeliveryOrderCallbacks {

    interface Request {
        void scanCoDeliveryTicket(String order_uuid, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String order_uuid);
    }

    interface Listener {
        void onOrders(ArrayList<MMOrderForDelivery> orders);

        void onError(String errorInfo);
    }
}
