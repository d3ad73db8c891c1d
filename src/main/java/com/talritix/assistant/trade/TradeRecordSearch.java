/*
 * Defines the trade-record list search: a GET to tradeRecordList with req and tpl. Its
 * ResultCallback takes one prepared request string, whereas SuccessCallback still lists every
 * filter separately.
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
public interface TradeRecordSearch {

    interface Api {
        @GET("/api/Table/Search/tradeRecordList")
        Observable<String> fetchTradeRecordSearch(
                @Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface ResultCallback {
        void onResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * The filters are tab, the time range, orderNum, three id and type lists, and page and
         * pageSize.
         */
        void onSuccess(String tab, String startTime, String endTime, String orderNum, ArrayList<String> userIds, ArrayList<String> opTypes, ArrayList<String> comIds, int page, int pageSize);

    }
}
