/*
 * Defines the add-bank-card call: Api sends one GET with the whole request packed into the req
 * query string and returns the raw body as an Observable<String>, while the other three interfaces
 * carry its inputs and outcomes.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 添加绑定的银行卡
 */
public interface AddBankCard {

    interface Api {
        @GET("/api/Trade/BankCard/addBankCard")
        Observable<String> fetchAddBankCard(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Takes the same six card fields, in the same order, as SuccessCallback.onSuccess, plus a
         * ResponseFailureCallback.
         */
        void onResult(String userType, String category, String cardHolder, String cardNum, String openBank, String mobile, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String userType, String category, String cardHolder, String cardNum, String openBank, String mobile);
    }
}
