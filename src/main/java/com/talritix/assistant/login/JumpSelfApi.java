/*
 * Declares the jumpSelf request. Service places req in the GET query string and emits the body as
 * one String. ResultCallback takes a prepared request string and a failure callback.
 * StringTripleCallback reports three strings on success, and ErrorListener receives a plain error
 * message or completion.
 */
package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

public interface JumpSelfApi {
    interface Service {
        @GET("/api/Login/Login/jumpSelf")
        Observable<String> jumpSelf(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestJumpSelf(String result, ResponseFailureCallback callback);
    }

    interface StringTripleCallback {

        /**
         * A successful return yields the user id, the company id and the user name.
         */
        void onSuccess(String userId, String companyId, String userName);
    }

    interface ErrorListener {
        void onJumpSelfError(String errorMsg);

        void onJumpSelfComplete();
    }
}
