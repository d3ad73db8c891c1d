/*
 * Contracts for confirming an order: Request and Loader take an order uuid and an org uuid, and
 * Listener reports start or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ConfirmCallbacks {

    interface Request {
        void requestConfirm(String order_uuid, String org_uuid, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String order_uuid, String org_uuid);
    }

    interface Listener {
        void onStart();

        void onError(String errorInfo);
    }
}
