/*
 * Defines the withdrawal fee calculation: a GET to cmmCalculFee with req, whose outcome View
 * receives as two display strings rather than an MMResponse.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 代付提现费用计算
 */
public interface CmmCalculFee {

    interface Api {
        @GET("/api/Trade/Withdraw/cmmCalculFee")
        Observable<String> fetchCmmCalculFee(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * amount is the only input, the same single value SuccessCallback.onSuccess takes.
         */
        void onCmmCalculFeeResult(String amount, ResponseFailureCallback callback);
    }

    interface View {
        /**
         * Returns the fee description together with the pay date description.
         */
        void onSuccess(String feeDesc, String payDateDesc);

        /**
         * Errors reach the View as a plain message String.
         */
        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess(String amount);
    }
}
