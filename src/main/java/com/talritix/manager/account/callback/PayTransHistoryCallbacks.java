/*
 * Contracts for paging through payment transaction history: Callback and Loader carry a date
 * range, a page index and a page size, HistoryRequest sends them as a Retrofit GET returning an
 * Observable of String, and Listener receives a list of PayTransWaybillInfo or error text.
 */
package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface PayTransHistoryCallbacks {

    interface Callback {
        void onResponse(String startDate, String endDate, String pageIndex, String pageSize, ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onLoad(String startDate, String endDate, String pageIndex, String pageSize);
    }

    interface HistoryRequest {
        /**
         * All four values, page index and size included, are Strings, so formatting the numbers
         * and dates is left to the caller; Retrofit omits any that are null.
         */
        @GET("/client.php/Account/payTransHistory")
        Observable<String> historyCall(@Query("start_date") String startDate,
                                @Query("end_date") String endDate,
                                @Query("page_index") String pageIndex,
                                @Query("page_size") String pageSize);
    }

    interface Listener {
        void onHistory(ArrayList<PayTransWaybillInfo> histories);

        void onError(String message);
    }
}
