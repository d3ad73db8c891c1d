/*
 * Declares the contracts for an operation on a carrier: a Retrofit GET with the req query
 * parameter, a listener handed the request string, a handler given a message, the JsonObject
 * response and op_type, and callbacks for success or an error.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CarrierOpApi {

    interface CarrierOpCallbacks {
        void onSuccess();
        void showError(String message);
    }

    interface Listener {
        void onCarrierOp(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleCarrierOp(String message, JsonObject response, String op_type);
    }

    interface Service2 {
        @GET("/api/Basic/Carrier/carrierOp")
        Observable<String> operateCarrier(@Query("req") String req);
    }
}
