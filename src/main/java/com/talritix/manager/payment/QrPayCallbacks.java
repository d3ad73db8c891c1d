/*
 * Declares contracts for QR collection payments. Action either requests a code for an amount or
 * works on an existing order with its sign info, and each call replies through a ValueCallback2.
 * Progress mirrors those two calls.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.OrderPayInfoItem;
import com.talritix.manager.model.entity.pay.MkCollectionQrResponse;

import java.util.ArrayList;

public interface QrPayCallbacks {

    interface Action {
        void onAction(String amount, ValueCallback2 callback);
        void onActionWithId(String orderId, String signInfo, ValueCallback2 callback);
    }

    interface Progress {
        void onProgress(String value);
        void onProgressWithId(String value, String signInfo);
    }

    interface Result {
        /**
         * Result splits outcomes four ways: the MkCollectionQrResponse, an order list, a cancel
         * message or an error message.
         */
        void onLoaded(MkCollectionQrResponse info);
        void onError(String message);
        void onOrderList(ArrayList<OrderPayInfoItem> data);
        void onCancel(String message);
    }
}
