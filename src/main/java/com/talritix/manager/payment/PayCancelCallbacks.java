/*
 * Declares contracts for a cancel request sent with a phone and an id number and answered through
 * a TextCallback. Progress reports a transaction id and reason, and Result signals an empty
 * outcome or an error.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.TextCallback;

public interface PayCancelCallbacks {

    interface Action {
        void onAction(String driverPhone, String idNum, TextCallback callback);
    }

    interface Progress {
        void onProgress(String transId, String reason);
    }

    interface Result {
        void onEmpty();
        void onError(String message);
    }
}
