/*
 * Declares the truck batch number fetch. One string filter drives a GET with the JSON in the "req"
 * query parameter. The Listener gets a parsed CarBatchNumResponse or a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.CarBatchNumResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TruckBatchNumApi {

    interface Callback2 {
        void sendBatchNum(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Truck/Truck/getTruckBatchNum")
        Observable<String> requestTruckBatchNum(@Query("req") String body);
    }

    interface Consumer {
        void onBatchNumRequested(String limitIndentStatus);
    }

    interface Listener {
        void onBatchNumResponse(CarBatchNumResponse carBatchNumResponse);

        void onBatchNumMessage(String actionDate);
    }
}
