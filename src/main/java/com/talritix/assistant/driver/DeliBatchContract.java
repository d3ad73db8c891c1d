/*
 * Describes setting a flag on a delivery batch. Callback2 supplies the batch id and flag, Request2
 * takes the built raw request, and ResultCallback reports success or failure with an id and a
 * message.
 */
package com.talritix.assistant.driver;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface DeliBatchContract {

    interface Request2 {

        void submitDeliBatch(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id, String bsc_flag);

    }

    interface ResultCallback {

        void onDeliveryBatchFlagUpdated(String tid, String msg);

        void onDeliveryBatchFlagUpdateFailed(String tid, String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/deliBatch")
        Observable<String> postDeliBatch(@Query("req") String req);
    }

}
