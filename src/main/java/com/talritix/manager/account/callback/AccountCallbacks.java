/*
 * Contracts for loading an account by record id: Request and Loader both take that id, and
 * Listener receives an untyped Object or error text.
 */
package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback2;

public interface AccountCallbacks {

    interface Request {
        void requestAccount(String recordId, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String recordId);
    }

    interface Listener {
        void onResult(Object info);

        void onError(String errorInfo);
    }
}
