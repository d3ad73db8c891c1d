/*
 * Declares the password-change request. Service posts req as a form field and emits the raw body.
 * ResultCallback takes a prepared request string, QuadCallback carries four strings on success,
 * and ErrorListener receives an MMResponse or a completion signal.
 */
package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ModifyPasswordApi {
    interface Service {
        /**
         * Form encoding keeps req in the POST body instead of the URL. The Observable sends the
         * request only when it is subscribed.
         */
        @FormUrlEncoded
        @POST("/api/Login/AccountLogin/modifyPassword")
        Observable<String> modifyPassword(
                @Field("req") String req
        );
    }

    interface ResultCallback {
        void requestModifyPassword(String result, ResponseFailureCallback callback);
    }

    interface QuadCallback {
        /**
         * Takes the telephone, verification code, password and vCode, all as strings.
         */
        void onSuccess(String telephone, String verifyCode, String password, String vCode);
    }

    interface ErrorListener {
        void onModifyPasswordError(MMResponse response);

        void onModifyPasswordComplete();
    }
}
