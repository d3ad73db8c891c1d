/*
 * Contracts for loading an object by expense uuid: Request and Loader take that uuid, and Listener
 * receives an untyped Object or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ObjectCallbacks {

    interface Request {
        void requestObject(String expense_uuid, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String expense_uuid);
    }

    interface Listener {
        void onResult(Object object);

        void onError(String errorInfo);
    }
}
