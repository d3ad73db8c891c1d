/*
 * Declares the contracts for an operation on a customer: a listener handed the request string, a
 * handler given a message, the JsonObject response, s and op_type, success or error callbacks, and
 * a Retrofit GET.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CustomerOpApi {

    interface Listener {
        void onCustomerOp(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleCustomerOp(String message, JsonObject response, String s, String op_type);
    }

    interface Callback3 {
        void onSuccess();
        void showError(String message);
    }

    interface Service2 {
        /**
         * Retrofit sends this argument under the query name req; the Java parameter name type
         * plays no part in the request.
         */
        @GET("/api/Basic/Customer/customerOp")
        Observable<String> operateCustomer(@Query("req") String type);
    }
}
