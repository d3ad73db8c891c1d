/*
 * Declares the contracts for loading one customer's details: a Retrofit GET with the req query
 * parameter, a listener handed the request string, a handler given the customer id, a tab and s1,
 * and view callbacks given a ContactCustomer with its ContactEnum or an error.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.contact.ContactCustomer;
import com.talritix.assistant.model.entity.contact.ContactEnum;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CustomerApi {

    interface Callback {
        void onCustomerLoaded(ContactCustomer customerInfo, ContactEnum enumType);
        void showError(String message);
    }

    interface Listener {
        void onCustomerInfo(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleCustomerInfo(String customerId, String tab, String s1);
    }

    interface Service2 {
        @GET("/api/Basic/Customer/customerInfo")
        Observable<String> getCustomerInfo(@Query("req") String req);
    }
}
