/*
 * Declares contracts for loading pay points through a ValueCallback2, with a bare Done run hook
 * and a Result that gets an untyped success value or an error message.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.ValueCallback2;

public interface RefundStatusCallbacks {

    interface Action {
        void loadPayPoints(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onSuccess(Object data);
        void onError(String message);
    }
}
