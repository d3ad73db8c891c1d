package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * The account result is an untyped Object.
 */
public interface AccountCallbacks {

    interface Request {
        void requestAccount(String id, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String id);
    }

    interface Listener {
        void onResult(Object info);

        void onError(String errorInfo);
    }
}
