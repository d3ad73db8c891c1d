/*
 * Defines the call that lists bound bank cards: Api issues a GET with the encoded request in req
 * and emits the raw body as a String.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 已绑定银行卡列表
 * /api/Trade/BankCard/bankCardList
 */
public interface BankCardList {

    interface Api {
        @GET("/api/Trade/BankCard/bankCardList")
        Observable<String> fetchBankCardList(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Carries no request fields, only the ResponseFailureCallback used when the request fails.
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
