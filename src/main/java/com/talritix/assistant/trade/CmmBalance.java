/*
 * Defines the balance query: a GET to cmmBalance4App with the request in req, emitting the
 * unparsed response String.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取账户余额
 */
public interface CmmBalance {

    interface Api {
        @GET("/api/Trade/Account/cmmBalance4App")
        Observable<String> fetchCmmBalance(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Receives nothing but the ResponseFailureCallback, and SuccessCallback.onSuccess likewise
         * takes no arguments.
         */
        void onCmmBalanceResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
