/*
 * Describes the unsign call for an order. Callback2 takes the batch id, the order link id and a
 * description, Request2 takes the built raw string, and ResultCallback returns only a message on
 * success or failure.
 */
package com.talritix.assistant.driver;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface UnsignOrderContract {

    interface Request2 {

        void submitUnsignOrder(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        /**
         * description is passed next to b_basic_id and od_link_id.
         */
        void onLoaded(String b_basic_id, String od_link_id, String description);

    }

    interface ResultCallback {

        void onSuccess(String msg);

        void onFailure(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/unsignOrder")
        Observable<String> postUnsignOrder(@Query("req") String req);
    }

}
