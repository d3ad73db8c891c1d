/*
 * Declares the contracts for loading one org's details: a Retrofit GET with the req query
 * parameter, a listener handed the request string, the Callback2 handler, and a view given a
 * ContactOrg with its ContactEnum or an error.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.assistant.model.entity.contact.ContactOrg;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OrgApi {

    interface ContactDetailView {
        void onOrgLoaded(ContactOrg orgInfo, ContactEnum contactEnum);
        void showError(String message);
    }

    interface Listener {
        void onOrgInfo(String requestData, ResponseFailureCallback callback);
    }

    interface Callback2 {
        /**
         * Receives the user id with the raw response for the handler to parse.
         */
        void handleOrgInfo(String userId, String message);
    }

    interface Service2 {
        @GET("/api/Basic/Org/orgInfo")
        Observable<String> getOrgInfo(@Query("req") String req);
    }
}
