/*
 * Declares the contracts for loading one driver's details: a Retrofit GET with the req query
 * parameter, a listener handed the request string, a handler given a tag and a message, and view
 * callbacks given a ContactDriver with its ContactEnum or an error.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.contact.ContactDriver;
import com.talritix.assistant.model.entity.contact.ContactEnum;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DriverApi {

    interface Callback {
        void onDriverLoaded(ContactDriver driverInfo, ContactEnum enumType);
        void showError(String message);
    }

    interface Listener {
        void onDriverInfo(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleDriverInfo(String tag, String message);
    }

    interface Service2 {
        @GET("/api/Basic/Driver/driverInfo")
        Observable<String> getDriverInfo(@Query("req") String req);
    }
}
