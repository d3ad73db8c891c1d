/*
 * Describes updating the pickup status of one order. Callback2 takes the batch id, the order link
 * id and a temp value, and ResultCallback reports a pickup id with a message, with the same shape
 * as the delivery-order contract.
 */
package com.talritix.assistant.driver;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface PickupOrderContract {

    interface Request2 {

        void submitPickupOrder(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id, String od_link_id, String temp);

    }

    interface ResultCallback {

        void onSuccess(String pickid, String msg);

        void onFailure(String pickid, String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/pickupOrder")
        Observable<String> postPickupOrder(@Query("req") String req);
    }

}
