package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Contract for the Login login endpoint; the request travels as one "req" form field.
 */
public interface LoginApi {
    interface Service {
        @FormUrlEncoded
        @POST("/api/Login/Login/login")
        Observable<String> login(
                @Field("req") String req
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
