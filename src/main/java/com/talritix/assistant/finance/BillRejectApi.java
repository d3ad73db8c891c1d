/*
 * Declares the contracts for rejecting an account bill: one GET endpoint under BillOperate, a
 * handler that takes the request with a failure callback, and a listener with separate reject
 * success and failure callbacks.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 驳回
 */
public interface BillRejectApi {

    interface RequestApi {
        /**
         * The request travels as the "req" query parameter, so Retrofit URL-encodes it into the
         * address rather than putting it in a body.
         */
        @GET("/api/Finance/BillOperate/accountBillReject")
        Observable<String> requestBillReject(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleReject(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onRejectSuccess(MMResponse response);

        void onRejectFailure(MMResponse response);
    }

    interface ResultListener {
        void onResult(String request);
    }
}
