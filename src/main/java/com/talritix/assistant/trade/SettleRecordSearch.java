package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取结算记录列表
 */
public interface SettleRecordSearch {

    /**
     * This has its own virSettleRecordList path, separate from tradeRecordList.
     */
    interface Api {
        @GET("/api/Table/Search/virSettleRecordList")
        Observable<String> fetchSettleRecordSearch(
                @Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * states, order, tags and auth are lists, while type is a single value; page and pageSize
         * control paging.
         */
        void onResult(String date1,
                      String date2,
                      String keyword,
                      String type,
                      ArrayList<String> states,
                      ArrayList<String> order,
                      ArrayList<String> tags,
                      ArrayList<String> auth,
                      int page,
                      int pageSize, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * The same ten values as onResult, without the failure callback.
         */
        void onSuccess(String date1,
                       String date2,
                       String keyword,
                       String type,
                       ArrayList<String> states,
                       ArrayList<String> order,
                       ArrayList<String> tags,
                       ArrayList<String> auth,
                       int page,
                       int pageSize);
    }
}
