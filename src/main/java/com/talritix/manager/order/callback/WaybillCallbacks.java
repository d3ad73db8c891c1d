/*
 * Contracts for a waybill query: Request and Loader take a waybill number and a token, and
 * Listener reports error text or the uid of a selected net point.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;

public interface WaybillCallbacks {

    interface Request {
        void requestWaybill(String waybill_number, String token, ValueCallback2 callback);
    }

    interface Loader {
        void queryNetPoint(String waybill_number, String token);
    }

    interface Listener {
        void onError(String errorInfo);

        void onNetPointSelected(String uid);
    }
}
