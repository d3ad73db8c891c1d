/*
 * Contracts for shared data: Request fetches all of it or one entry by uuid, Loader and Listener
 * both declare onStart and onError, and Listener also receives an untyped Object result.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;

public interface SharedCallbacks {

    interface Request {
        void requestShared(ValueCallback2 callback);

        void requestSharedById(String uuid, ValueCallback2 callback);
    }

    interface Loader {
        void onStart();

        void onError(String errorInfo);
    }

    interface Listener {
        void onStart();

        void onResult(Object result);

        void onError(String errorInfo);
    }
}
