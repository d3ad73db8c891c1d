/*
 * Contracts for loading an order's log: Request takes two ids and a ValueCallback2, Loader takes
 * an order uuid and a token, and Listener receives a LogInfo or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.LogInfo;

public interface LogCallbacks {

    interface Request {
        void loadOrderLogInfo(String orderId,String id, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String order_uuid, String token);
    }

    interface Listener {
        void onLog(LogInfo info);

        void onError(String errorInfo);
    }
}
