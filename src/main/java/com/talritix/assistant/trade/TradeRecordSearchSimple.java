/*
 * Defines the simplest form of the trade-record list query, again a GET to tradeRecordList with
 * req and tpl, driven by four strings: incomeExpense, the start and end times, and userId.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取交易记录列表
 */
public interface TradeRecordSearchSimple {

    interface Api {
        @GET("/api/Table/Search/tradeRecordList")
        Observable<String> fetchTradeRecordSearchSimple(
                @Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * This takes only the income/expense type, the date range and the user id, with no paging or list filters.
         */
        void onResult(String incomeExpense,
                      String startTime,
                      String endTime,
                      String userId,
                      ResponseFailureCallback callback);
    }

    /**
     * View reports both outcomes as an MMResponse.
     */
    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * Takes the same four values as ResultCallback.onResult in the same order, without the
         * failure callback.
         */
        void onSuccess(String incomeExpense, String startTime, String endTime, String userId);
    }
}
