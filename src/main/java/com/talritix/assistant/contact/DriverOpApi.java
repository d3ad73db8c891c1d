/*
 * Declares the contracts for an operation on a driver: a Retrofit GET to opDriver with the req
 * query parameter, a listener handed the request string, a handler given driverComId, the
 * JsonObject response and driverName, and success or error callbacks.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DriverOpApi {

    interface DriverOpCallbacks {
        void onSuccess();
        void showError(String message);
    }

    interface Listener {
        void onDriverOp(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleDriverOp(String driverComId, JsonObject response, String driverName);
    }

    interface Service2 {
        @GET("/api/Basic/Driver/opDriver")
        Observable<String> operateDriver(@Query("req") String req);
    }
}
