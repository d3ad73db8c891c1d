/*
 * Declares the receipt-reject contract. Request sends a GET with one req query value,
 * ResultCallback and Callback take a receipt id and a remark, and Listener gets start and finish
 * responses.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ReceiptRejectApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @GET("/api/Finance/ReceiptExpense/checkReject")
        Observable<String> checkReject(@Query("req") String reject_string);
    }

    interface ResultCallback {

        void onRejectResult(String receiptId, String remark, ResponseFailureCallback callback);
    }

    interface Callback {
        void onRejected(String receiptId, String remark);
    }
}
