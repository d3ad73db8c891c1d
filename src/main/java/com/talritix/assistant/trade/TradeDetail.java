/*
 * Defines the single-trade detail query: a GET to tradeDetail with req, returning the body as a
 * String.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 交易明细
 */
public interface TradeDetail {

    interface Api {
        @GET("/api/Trade/Trade/tradeDetail")
        Observable<String> fetchTradeDetail(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * tradeId is the only input used to build the request.
         */
        public abstract void onTradeDetailResult(String tradeId, ResponseFailureCallback callback);
    }

    interface View {
        /**
         * Separate methods let the View handle a failed response differently from an error, each
         * with its MMResponse.
         */
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * Receives the same tradeId that onTradeDetailResult takes.
         */
        void onSuccess(String tradeId);
    }
}
