/*
 * Contracts for settling a co-delivery ticket: Request and Loader take a list of order ids and a
 * ticket id, and Listener gets onDone or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

public interface ArrivalConfirmCallbacks {

    interface Request {
        void settleCoDeliveryTicket(ArrayList<String> orderList, String ticketId, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(ArrayList<String> orderList, String ticketId);
    }

    interface Listener {
        void onDone();

        void onError(String errorInfo);
    }
}
