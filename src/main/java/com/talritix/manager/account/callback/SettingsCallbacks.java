/*
 * Contracts for a settings request: Request reports through a TextCallback, Loader's onLoad has no
 * arguments, and Listener gets onDone or error text.
 */
package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.TextCallback;

public interface SettingsCallbacks {

    interface Request {
        void requestSettings(TextCallback callback);
    }

    interface Loader {
        void onLoad();
    }

    interface Listener {
        void onDone();

        void onError(String errorInfo);
    }
}
