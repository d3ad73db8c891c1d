/*
 * Contracts for loading a co-pick template: Request takes an id, Loader takes an order uuid, and
 * Listener receives an MMCoPickInfo or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCoPickInfo;

public interface CoPickCallbacks {

    interface Request {
        void loadCoPickTemplate(String id, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String order_uuid);
    }

    interface Listener {
        void onPickInfo(MMCoPickInfo info);

        void onError(String errorInfo);
    }
}
