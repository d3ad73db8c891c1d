package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Contract for the Login login endpoint; the request travels as one "req" query string.
 */
public interface LoginApi {
    interface Service {
        @GET("/api/Login/Login/login")
        Observable<String> login(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestLogin(String result, ResponseFailureCallback callback);
    }

    interface TripleCallback {
        /**
         * Takes the company id, user name and password.
         */
        void onSuccess(String companyId, String userName, String password);
    }

    interface ErrorListener {
        void onLoginError(MMResponse response);

        void onLoginComplete();
    }
}
