/*
 * Defines fetching the payment code for online recharge: a GET to moneyCode with req, returning
 * the unparsed body.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取在线充值的收款码
 */
public interface MoneyCode {

    interface Api {
        @GET("/api/Trade/OnlinePay/moneyCode")
        Observable<String> fetchMoneyCode(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Takes only the ResponseFailureCallback; SuccessCallback.onSuccess has no arguments
         * either.
         */
        void onMoneyCodeResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
