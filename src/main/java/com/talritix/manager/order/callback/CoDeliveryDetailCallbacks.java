/*
 * Contracts for loading a co-delivery ticket's detail: Request and Loader take one string of order
 * numbers, and Listener receives a CoDeliveryTicketDetail or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketDetail;

public interface CoDeliveryDetailCallbacks {

    interface Request {
        void loadCoDeliveryTicketDetail(String odd_numbers_string, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String odd_numbers_string);
    }

    interface Listener {
        void onDetail(CoDeliveryTicketDetail detail);

        void onError(String errorInfo);
    }
}
