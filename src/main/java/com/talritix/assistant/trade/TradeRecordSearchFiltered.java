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
     * This uses the same tradeRecordList path as TradeRecordSearch and TradeRecordSearchSimple, so
     * changing the path affects all three.
     */
    interface Api {
        @GET("/api/Table/Search/tradeRecordList")
        Observable<String> fetchTradeRecordSearchFiltered(
                @Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * date1 and date2 bound the date range; auth is a list, while status and starter are
         * single strings.
         */
        void onResult(String date1,
                      String date2,
                      String keyword,
                      String status,
                      ArrayList<String> auth,
                      String starter,
                      int currentPage,
                      int pageSize, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * This mirrors onResult without the failure callback, except that auth appears here as
         * types.
         */
        void onSuccess(String date1, String date2, String keyword, String status, ArrayList<String> types, String starter, int currentPage, int pageSize);
    }
}
