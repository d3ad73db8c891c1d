/*
 * Describes setting a flag on a pickup batch, with the same shape as the delivery-batch contract.
 * Callback2 supplies the batch id and flag, and ResultCallback reports a pickup id with a message
 * on success or failure.
 */
package com.talritix.assistant.driver;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface PickupBatchContract {

    interface Request2 {

        void submitPickupBatch(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id, String bsc_flag);

    }

    interface ResultCallback {

        void onPickupBatchFlagUpdated(String pickid, String msg);

        void onPickupBatchFlagUpdateFailed(String pickid, String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/pickupBatch")
        Observable<String> postPickupBatch(@Query("req") String req);
    }

}
