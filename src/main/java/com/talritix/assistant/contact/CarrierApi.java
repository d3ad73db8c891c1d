/*
 * Declares the contracts for loading one carrier's details: a Retrofit GET with the req query
 * parameter, a listener handed the request string, a handler given the carrier id with the raw
 * response, and view callbacks given a ContactCarrier with its ContactEnum or an error.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.contact.ContactCarrier;
import com.talritix.assistant.model.entity.contact.ContactEnum;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CarrierApi {

    interface Callback {
        void onCarrierLoaded(ContactCarrier orgInfo, ContactEnum carrierEnum);
        void showError(String message);
    }

    interface Listener {
        void onCarrierInfo(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleCarrierInfo(String carrierId, String response);
    }

    interface Service2 {
        @GET("/api/Basic/Carrier/carrierInfo")
        Observable<String> getCarrierInfo(@Query("req") String req);
    }
}
