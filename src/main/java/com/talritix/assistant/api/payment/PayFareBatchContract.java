/*
 * Declares a paged batch-list search: the view call gathers tab, ids, status, date and paging
 * values, the presenter takes them as one req string sent as a GET query value, and a loaded
 * result arrives as BatchListInfo.
 */
package com.talritix.assistant.api.payment;

import com.talritix.assistant.model.entity.pda.BatchListInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PayFareBatchContract {

    interface View2 {
        void showPayFareBatch(String tab, String payFareId, String type, String limit, String page, String rand, String status, String index, String endDate, int pageNum, int pageSize);
    }

    interface Callback2 {
        void onPayFareBatchLoaded(BatchListInfo batchListInfo);
        void onPayFareBatchError(String error);
    }

    interface Api {
        @GET("/api/Table/Search/payFareBatchList")
        Observable<String> payFareBatchList(@Query("req") String param);
    }

    interface Presenter {
        void payFareBatchList(String req, ResponseFailureCallback failureCallback);
    }

}
