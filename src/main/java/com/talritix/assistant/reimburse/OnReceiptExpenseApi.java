/*
 * Declares the contract for loading a receipt expense. Request sends a GET with one req query
 * value, ResultCallback and Callback take a bill id and an action, and Listener gets separate
 * success and failure responses.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OnReceiptExpenseApi {

    interface Listener {

        void onLoadSuccess(MMResponse response);

        void onLoadFailed(MMResponse response);
    }

    interface Request {

        @GET("/api/Finance/ReceiptExpense/onReceiptExpense/")
        Observable<String> onReceiptExpense(@Query("req") String receipt_expense_id_json);
    }

    interface ResultCallback {

        void onReceiptResult(String billId, String action, ResponseFailureCallback callback);
    }

    interface Callback {

        void loadDetail(String billId, String action);
    }
}
