/*
 * Defines the withdrawal-info query with two GET endpoints, virWithdrawInfo and cmmWithdrawInfo,
 * both sending req and returning the raw body; ResultCallback and SuccessCallback both carry
 * userType and isVirWithdraw.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 查询代付信息
 */
public interface WithdrawInfo {

    interface Api {
        @GET("/api/Trade/Withdraw/virWithdrawInfo")
        Observable<String> fetchVirWithdrawInfo(
                @Query("req") String request);

        /**
         * This path lacks a leading slash, so Retrofit resolves it relative to the base URL's
         * path, unlike the method above.
         */
        @GET("api/Trade/Withdraw/cmmWithdrawInfo")
        Observable<String> fetchCmmWithdrawInfo(@Query("req") String request);
    }

    interface ResultCallback {
        /**
         * isVirWithdraw selects which of the two Api methods gets called.
         */
        void onResult(String userType, boolean isVirWithdraw, ResponseFailureCallback callback);
    }

    interface View {
        void onWithdrawInfoFailure(MMResponse response);

        void onWithdrawInfoError(MMResponse response);

    }

    interface SuccessCallback {
        void onSuccess(String userType, boolean isVirWithdraw);
    }
}
