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
         * A successful login reports the method id, a notice count as a string, and a key.
         */
        void onSuccess(String methodId, String noticeCount, String key);
    }

    interface ErrorListener {
        void onLoginError(MMResponse response);

        void onLoginComplete();
    }
}
