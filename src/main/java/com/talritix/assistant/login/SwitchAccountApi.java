package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the switchAccount request. Service puts req in the GET query string and emits the body
 * as one String. ResultCallback takes a prepared request string and a failure callback. Success
 * reports a single string, and ErrorListener receives a plain message or completion.
 */
public interface SwitchAccountApi {
    interface Service {
        @GET("/api/Login/Login/switchAccount")
        Observable<String> switchAccount(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestSwitchAccount(String result, ResponseFailureCallback callback);
    }

    interface StringCallback {
        /**
         * The only value reported on success is the company id.
         */
        void onSuccess(String companyId);
    }

    interface ErrorListener {
        void onSwitchAccountError(String msg);

        void onSwitchAccountComplete();
    }
}
