/*
 * Contracts for checking an order modification: Request and Loader take an order uuid, and
 * Listener receives an MMModifyVerify or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.MMModifyVerify;

public interface ModifyVerifyCallbacks {

    interface Request {
        void requestVerify(String order_uuid, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String order_uuid);
    }

    interface Listener {
        void onVerify(MMModifyVerify verify);

        void onError(String errorInfo);
    }
}
