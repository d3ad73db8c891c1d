/*
 * Declares the jumpAccount request. Service places req in the GET query string and emits the body
 * as one String. ResultCallback takes a prepared request string and a failure callback. Success
 * yields two strings, and ErrorListener gets a plain message or a completion signal.
 */
package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

public interface JumpAccountApi {
    interface Service {
        @GET("/api/Login/Login/jumpAccount")
        Observable<String> jumpAccount(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestJumpAccount(String result, ResponseFailureCallback callback);
    }

    interface StringPairCallback {
        /**
         * Takes two strings: a company id and a user name.
         */
        void onSuccess(String companyId, String userName);
    }

    interface ErrorListener {
        void onJumpAccountError(String msg);

        void onJumpAccountComplete();
    }
}
