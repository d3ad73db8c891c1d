package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Sends one password string and returns an untyped result.
 */
public interface PasswordCallbacks {

    interface Request {
        void requestPassword(String password, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String password);
    }

    interface Listener {
        void onResult(Object object);

        void onError(String errorInfo);
    }
}
