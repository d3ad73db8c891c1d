/*
 * Defines a filtered variant of the trade-record list search: it calls the same tradeRecordList
 * endpoint with req and tpl as TradeRecordSearch, but its callbacks take single opType and
 * incomeExpense values and an amountRange list instead of id lists.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取交易记录列表
 */
public interface TradeRecordSearchFiltered {

    /**
     * The path and parameters are identical to TradeRecordSearch.Api and
     * TradeRecordSearchSimple.Api, so these searches differ only in what is packed into req and
     * tpl.
     */
    interface Api {
        @GET("/api/Table/Search/tradeRecordList")
        Observable<String> fetchTradeRecordSearchFiltered(
                @Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * startTime and endTime bound the date range; amountRange is a list, while opType and
         * incomeExpense are single strings.
         */
        void onResult(String tab,
                      String startTime,
                      String endTime,
                      String opType,
                      ArrayList<String> amountRange,
                      String incomeExpense,
                      int currentPage,
                      int pageSize, ResponseFailureCallback callback);
    }

    /**
     * Failure and error reach the View as an MMResponse.
     */
    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * This mirrors onResult without the failure callback.
         */
        void onSuccess(String tab, String startTime, String endTime, String opType, ArrayList<String> amountRange, String incomeExpense, int currentPage, int pageSize);
    }
}
