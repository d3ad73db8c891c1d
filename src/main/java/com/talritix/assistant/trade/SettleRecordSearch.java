/*
 * Defines the settlement-record search: Api sends two query parameters, req and tpl, to
 * virSettleRecordList by GET and emits the raw String body. ResultCallback and SuccessCallback
 * take the same ten filter and paging values in the same order, the callback adding only the
 * ResponseFailureCallback, and View reports failure and error as an MMResponse.
 */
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
     * tpl is sent alongside req as its own query parameter rather than inside the request string.
     */
    interface Api {
        @GET("/api/Table/Search/virSettleRecordList")
        Observable<String> fetchSettleRecordSearch(
                @Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * companyIds, settleTypes, connectedCompanyIds and expenseTypes are lists, while orderNum is
         * a single value; page and pageSize control paging.
         */
        void onResult(String tab,
                      String startTime,
                      String endTime,
                      String orderNum,
                      ArrayList<String> companyIds,
                      ArrayList<String> settleTypes,
                      ArrayList<String> connectedCompanyIds,
                      ArrayList<String> expenseTypes,
                      int page,
                      int pageSize, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    /**
     * The four filters are declared as ArrayList rather than List, so callers must pass that
     * concrete type.
     */
    interface SuccessCallback {
        void onSuccess(String tab,
                       String startTime,
                       String endTime,
                       String orderNum,
                       ArrayList<String> companyIds,
                       ArrayList<String> settleTypes,
                       ArrayList<String> connectedCompanyIds,
                       ArrayList<String> expenseTypes,
                       int page,
                       int pageSize);
    }
}
