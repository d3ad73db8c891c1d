/*
 * Describes loading pickup detail for one batch. Callback2 takes only the batch id, and
 * ResultCallback returns a BatchInfo or a String message under the generic onSuccess and onFailure
 * names, unlike the distinct names in the delivery-detail contract.
 */
package com.talritix.assistant.driver;

import com.talritix.assistant.model.entity.driver.BatchInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

public interface PickupDetailContract {

    interface Request2 {

        void submitPickupDetail(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        void onLoaded(String b_basic_id);

    }

    interface ResultCallback {

        void onSuccess(BatchInfo infoInfo);

        void onFailure(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/getPickupDetail")
        Observable<String> fetchPickupDetail(@Query("req") String req);
    }

}
