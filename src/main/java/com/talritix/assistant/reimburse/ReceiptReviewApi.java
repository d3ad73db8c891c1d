/*
 * Declares the receipt-review contract. Request sends a GET with one req query value,
 * ResultCallback and Callback take a receipt id and a remark, and Listener gets start and finish
 * responses.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ReceiptReviewApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @GET("/api/Finance/ReceiptExpense/checkReview")
        Observable<String> checkReview(@Query("req") String receipt_expense_id);
    }

    interface ResultCallback {

        void onReviewResult(String receiptId, String remark, ResponseFailureCallback callback);
    }

    interface Callback {

        void onReviewSuccess(String receiptId, String remark);
    }
}
