/*
 * Contracts for loading a list: Request takes a city id and a ListFlagCallback, Loader takes an
 * expense id, and Listener receives a raw List or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ListFlagCallback;

import java.util.List;

public interface ListCallbacks {

    interface Request {
        void requestList(String toCityId, ListFlagCallback callback);
    }

    interface Loader {
        void onLoad(String expense_id);
    }

    interface Listener {
        void onList(List list);

        void onError(String errorInfo);
    }
}
