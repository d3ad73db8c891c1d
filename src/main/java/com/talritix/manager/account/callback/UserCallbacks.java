/*
 * Contracts for a user request: Request takes a verification code and a TextCallback, Loader takes
 * an account uuid, and Listener reports start or error text.
 */
package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.TextCallback;

public interface UserCallbacks {

    interface Request {
        void requestUser(String verifyCode, TextCallback callback);
    }

    interface Loader {
        void onLoad(String account_uuid);
    }

    interface Listener {
        void onStart();

        void onError(String errorInfo);
    }
}
