/*
 * Declares the batch list query. The service issues a GET with the request JSON in the "req" query
 * parameter and emits the body as a string. The Consumer carries the filter values and page
 * figures in, and the Listener hands back a parsed BatchListInfo or a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.BatchListInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 配载单列表接口定义。
 */
public interface BatchListApi {

    interface Callback2 {
        void sendBatchList(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        /**
         * BatchInfoSearchApi posts a form field to this same path, whereas here the JSON is
         * URL-encoded into the query string.
         */
        @GET("/api/Table/Search/batchList")
        Observable<String> requestBatchList(@Query("req") String jsonRequest);
    }

    interface Consumer {
        /**
         * All filter values are passed as strings; only pageNum and pageSize are ints, and
         * resultData holds the raw response text.
         */
        void onBatchListLoaded(String tab,
                               String status,
                               String msg,
                               String carBatch,
                               String shuttleBatch,
                               String pickupBatch,
                               String deliveryBatch,
                               String destination,
                               String name,
                               String resultData,
                               String type,
                               int pageNum,
                               int pageSize);
    }

    interface Listener {
        void onBatchListInfo(BatchListInfo batchListInfo);

        void onBatchListMessage(String message);
    }
}
