/*
 * Contracts for a password request by record id: Request and Loader take that id, and Listener
 * receives an untyped Object or error text.
 */
package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback2;

public interface PasswordCallbacks {

    interface Request {
        void requestPassword(String recordId, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String recordId);
    }

    interface Listener {
        void onResult(Object object);

        void onError(String errorInfo);
    }
}
