/*
 * Declares contracts for paying and cancelling an order. Both Action calls take a pay mode, fee
 * and order id plus a ValueCallback2. Result gets an untyped value or an error, and Progress
 * reports the amount, transaction id, mode and remark of one step.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.ValueCallback2;

public interface PayStatusCallbacks {

    interface Action {
        void onAction(String payMode, String totalFee, String orderId, String password, ValueCallback2 callback);
        /**
         * Takes an os type where onAction takes a password.
         */
        void onCancel(String payMode, String total_fee, String orderId, String osType, ValueCallback2 callback);
    }

    interface Result {
        void onSuccess(Object data);
        void onError(String message);
    }

    interface Progress {
        void onProgress(String amount, String transId, String payMode, String value, String remark, boolean isFromLoop);
    }
}
