/*
 * Defines fetching the available recharge methods: a GET to getPayMode with req, with the body
 * returned as a String.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取充值方式
 */
public interface PayMode {

    interface Api {
        @GET("/api/Trade/Recharge/getPayMode")
        Observable<String> fetchPayMode(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * The method is the generic onResult, taking only the failure callback.
         */
        void onResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
