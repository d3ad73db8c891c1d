/*
 * Describes loading transport detail for one batch. Callback2 takes only the batch id, the Api
 * sends the built request as the req query parameter, and ResultCallback returns a BatchInfo or a
 * String message.
 */
package com.talritix.assistant.driver;

import com.talritix.assistant.model.entity.driver.BatchInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface TrDetailContract {

    interface Request2 {

        void submitTrDetail(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id);

    }

    interface ResultCallback {

        void onSuccess(BatchInfo batchInfo);

        void onFailure(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/getTrDetail")
        Observable<String> fetchTrDetail(@Query("req") String req);
    }

}
