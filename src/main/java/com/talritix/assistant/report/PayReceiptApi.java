/*
 * Declares the payment-receipt report contract. Request sends a GET with one req query value, and
 * ResultCallback takes a receipt string. Callback takes a date range with amount, rebate and
 * warehouse values, and Listener gets either a BIReceiptPaymentBean or an error message.
 */
package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.report.BIReceiptPaymentBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PayReceiptApi {

    interface ResultCallback {

        void onPayResult(String receipt, ResponseFailureCallback callback);
    }

    interface Callback {

        void onPaid(String startDate, String endDate, String amount, String rebate, String warehouse);
    }

    interface Listener {

        void onPayReceiptLoaded(BIReceiptPaymentBean data);

        void onError(String msg);
    }

    interface Request {

        @GET("/api/Table/Search/payRecApp")
        Observable<String> payRecApp(@Query("req") String req);
    }
}
