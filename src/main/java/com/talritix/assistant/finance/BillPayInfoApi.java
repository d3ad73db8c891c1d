/*
 * Declares the contracts for fetching bill payment-account info: a Retrofit endpoint, a handler
 * that takes a request string and a failure callback, and listeners for the caller's input and the
 * raw MMResponse outcome.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 付款账户
 */
public interface BillPayInfoApi {

    interface RequestApi {
        /**
         * The request string is sent as the "req" query parameter. The Observable from Retrofit's
         * Rx adapter sends nothing until it is subscribed.
         */
        @GET("/api/Finance/EmployeeAccount/getBillPayInfo")
        Observable<String> requestBillPayInfo(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleBillPayInfo(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(MMResponse response);

        void onSuccess(MMResponse response);
    }

    interface ResultListener {
        void onResult(String request);
    }
}
