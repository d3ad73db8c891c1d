/*
 * Declares the contracts for settling an account bill: the accountBillSettle GET endpoint, a
 * handler that pairs the request with a failure callback, and success and failure listeners.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 结算
 */
public interface BillSettleApi {

    interface RequestApi {
        /**
         * Like its sibling BillOperate calls, it takes one opaque request string in "req" and
         * returns the unparsed response body as a String.
         */
        @GET("/api/Finance/BillOperate/accountBillSettle")
        Observable<String> requestBillSettle(@Query("req") String request);
    }

    interface CallbackHandler {
        void handleSettle(String request, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onSuccess(MMResponse response);

        void onFailure(MMResponse response);
    }

    interface ResultListener {
        void onResult(String request);
    }
}
