/*
 * Describes loading delivery detail for one batch. Callback2 takes only the batch id, Request2
 * takes the built request, and ResultCallback hands back a BatchInfo or a String message.
 */
package com.talritix.assistant.driver;

import com.talritix.assistant.model.entity.driver.BatchInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface DeliDetailContract {

    interface Request2 {

        void submitDeliDetail(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id);

    }

    interface ResultCallback {

        /**
         * Distinct callback names stay separate from other contracts when one class implements
         * several.
         */
        void onDeliveryDetailLoaded(BatchInfo infoInfo);

        void onDeliveryDetailLoadFailed(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/getDeliDetail")
        Observable<String> fetchDeliDetail(@Query("req") String req);
    }

}
