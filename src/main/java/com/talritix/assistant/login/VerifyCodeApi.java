package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the verification-code request. Service sends req as a GET query parameter and emits the
 * raw body. ResultCallback starts it from a telephone value, success returns one string, and
 * ErrorListener receives an MMResponse or a completion signal.
 */
public interface VerifyCodeApi {
    interface Service {
        @GET("/api/Login/AccountLogin/getVerifyCode")
        Observable<String> getVerifyCode(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestVerifyCode(String telephone, ResponseFailureCallback callback);
    }

    interface StringCallback {
        void onSuccess(String verifyCode);
    }

    interface ErrorListener {
        void onVerifyCodeError(MMResponse response);

        void onVerifyCodeComplete();
    }
}
