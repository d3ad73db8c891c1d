/*
 * Declares a Delivery hook that reports through a ValueCallback2, a bare Done run hook, and a
 * Result that gets a success message or an error message.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.ValueCallback2;

public interface ReceiptCallbacks {

    interface Delivery {
        void onDelivered(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        void onSuccess(String message);
        void onError(String message);
    }
}
