/*
 * Declares contracts for acting on one payment record by id with a ValueCallback2 reply. Result
 * gets an untyped success value or an error message, and Progress reports an order type.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.ValueCallback2;

public interface PayCallbacks {

    interface Action {
        void onAction(String recordId, ValueCallback2 callback);
    }

    interface Result {
        void onSuccess(Object data);
        void onError(String message);
    }

    interface Progress {
        void onProgress(String orderType);
    }
}
