/*
 * Contracts for loading an order's share info: Request and Loader take an order uuid, and Listener
 * receives an MMWaybillSharedInfo or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;

public interface WaybillSharedCallbacks {

    interface Request {
        void loadOrderShareInfo(String order_uuid, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String order_uuid);
    }

    interface Listener {
        void onInfo(MMWaybillSharedInfo info);

        void onError(String errorInfo);
    }
}
