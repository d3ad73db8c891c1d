/*
 * Declares the payment-list report contract. Request sends a GET with one req query value, and
 * ResultCallback takes an arr string. Callback takes that string plus advance, cash, sum and
 * warehouse figures, and Listener gets either a BIPaymentBean or an error message.
 */
package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.report.BIPaymentBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PayReceiptListApi {

    interface Request {

        @GET("/api/Table/Search/payRecListApp")
        Observable<String> payRecListApp(@Query("req") String req);
    }

    interface ResultCallback {

        void onPayListResult(String arr, ResponseFailureCallback callback);
    }

    interface Callback {
        void onListPaid(String arr, String advance, String cash, String sumAmount, String sumRebate, String wareCash,String wareRebate, String wareAmount);
    }

    interface Listener {

        void onPaymentLoaded(BIPaymentBean data);

        void onError(String msg);
    }
}
