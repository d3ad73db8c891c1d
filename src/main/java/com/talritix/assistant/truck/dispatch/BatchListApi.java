/*
 * Declares the truck batch list search on the Table/Search batchList path, with req and tpl as
 * query parameters.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.BatchListInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * BatchPresenter takes a ready req string, View submits it with a failure callback, and BatchView
 * receives either a BatchListInfo or a failure message. BatchMobileApi declares the same path.
 */
public interface BatchListApi {

    interface Request {
        @GET("/api/Table/Search/batchList")
        Observable<String> batchList(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface View {
        void getBatchList(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface BatchPresenter {
        void loadBatches(String req);
    }

    interface BatchView {
        void onBatchesLoaded(BatchListInfo batchListInfo);

        void onBatchesFailed(String message);
    }
}
