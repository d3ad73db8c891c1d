/*
 * Defines the account-information call: a GET to cmmAccount4App carrying the request in req, whose
 * reply arrives as the raw String body.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取账户信息
 */
public interface CmmAccount {

    interface Api {
        @GET("/api/Trade/Account/cmmAccount4App")
        Observable<String> fetchCmmAccount(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * No request fields are passed, only the ResponseFailureCallback.
         */
        void onCmmAccountResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
