/*
 * Declares a Retrofit GET that searches the org list with the req query parameter, and the
 * listener contract handed that request string and a ResponseFailureCallback.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OrgListApi {

    interface Listener {
        void onOrgList(String requestData, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Table/Search/orgList")
        Observable<String> getOrgList(@Query("req") String req);
    }
}
