package com.talritix.assistant.driver;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

/**
 * Contract for marking an order as unsigned.
 */
public interface UnsignOrderContract {

    interface Request2 {

        void submitUnsignOrder(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        /**
         * ubmsg is passed next to deliveryid and obill.
         */
        void onLoaded(String deliveryid, String obill, String ubmsg);

    }

    interface ResultCallback {

        void onSuccess(String msg);

        void onFailure(String msg);

    }

    interface Api {

        /**
         * Uses GET even though the name says post; req travels in the URL.
         */
        @GET("/api/Driver/DrBatch/unsignOrder")
        Observable<String> postUnsignOrder(@Query("req") String req);
    }

}
