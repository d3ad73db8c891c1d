/*
 * Describes a paged fetch of the driver's past jobs. Callback2 carries a type and paging values,
 * Request2 takes the built request, and ResultCallback returns a BatchInfoList or a String
 * message.
 */
package com.talritix.assistant.driver;

import com.talritix.assistant.model.entity.driver.BatchInfoList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface HistoryJobContract {

    interface Request2 {

        void submitHistoryJob(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        /**
         * page_num and page_size are strings here, unlike the int paging in the CRM contracts.
         */
        void onLoaded(String type, String page_num, String page_size);

    }

    interface ResultCallback {

        /**
         * The current-job contract uses the same BatchInfoList type.
         */
        void onSuccess(BatchInfoList jobInfo);

        void onFailure(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/historyJob")
        Observable<String> postHistoryJob(@Query("req") String req);
    }

}
