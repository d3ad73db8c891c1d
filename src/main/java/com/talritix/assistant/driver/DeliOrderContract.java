/*
 * Describes updating the delivery status of one order within a batch. Callback2 takes the batch
 * id, the order link id and a temp value, and ResultCallback reports an order id with a message on
 * success or failure.
 */
package com.talritix.assistant.driver;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface DeliOrderContract {

    interface Request2 {

        void submitDeliOrder(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id, String od_link_id, String temp);

    }

    interface ResultCallback {

        void onOrderDeliveryStatusUpdated(String obillid, String msg);

        void onOrderDeliveryStatusUpdateFailed(String obillid, String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/deliOrder")
        Observable<String> postDeliOrder(@Query("req") String req);
    }

}
