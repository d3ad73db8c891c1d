/*
 * Contracts for checking a batch of orders: Request and Loader take a list of order ids, and
 * Listener reports progress against a maximum or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

public interface OrderBatchCallbacks {

    interface Request {
        void checkCdModify(ArrayList<String> orderList, ValueCallback2 callback);
    }

    interface Loader {
        void onList(ArrayList<String> orderList);
    }

    interface Listener {
        void onProgress(int progress, int max);

        void onError(String errorInfo);
    }
}
