/*
 * Defines the fetch of the bank list: one GET to getBankList with the request string in req, the
 * body returned unparsed as an Observable<String>.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取银行列表
 * /api/Trade/BankCard/getBankList
 */
public interface BankList {

    interface Api {
        @GET("/api/Trade/BankCard/getBankList")
        Observable<String> fetchBankList(
                @Query("req") String request);
    }

    interface ResultCallback {
        void onBankListResult(ResponseFailureCallback callback);
    }

    /**
     * Failure and error are reported through separate methods, both with an MMResponse.
     */
    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
