/*
 * Declares the contract for cancelling a receipt check. Request sends a GET with one req query
 * value, ResultCallback and Callback take a receipt id and a remark, and Listener gets separate
 * responses for cancelled and failed outcomes.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CancelReceiptCheckApi {

    interface Listener {

        void onReceiptCheckCancelled(MMResponse response);

        void onReceiptCheckCancelFailed(MMResponse response);
    }

    interface Request {

        @GET("/api/Finance/ReceiptExpense/cancelCheckRecExp")
        Observable<String> cancelCheckRecExp(@Query("req") String receipt_expense_id);
    }

    interface ResultCallback {

        void onCancelCheckResult(String receiptId, String remark, ResponseFailureCallback callback);
    }

    interface Callback {

        void cancelCheck(String receiptId, String remark);
    }
}
