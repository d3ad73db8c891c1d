/*
 * Declares account registration. Service posts req as a form field and emits the response body as
 * a String. ResultCallback collects every registration input separately, including a list of
 * account names. Success reports seven values, and errors and failures each return an MMResponse.
 */
package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

import java.util.ArrayList;
import retrofit2.http.POST;
import rx.Observable;

public interface RegisterApi {
    interface Service {
        @FormUrlEncoded
        @POST("/api/Login/AccountLogin/register")
        Observable<String> register(
                @Field("req") String req
        );
    }

    interface ResultCallback {
        /**
         * The account names travel as an ArrayList, while every other input is passed as its own
         * String, ahead of the failure callback.
         */
        void requestRegister(String telephone, String companyName, String verifyCode, String userId, String password, String vCode, ArrayList<String> accountNames, ResponseFailureCallback callback);
    }

    interface RegisterCallback {
        void onSuccess(String fromPassword, String bNick, String phone, String userId, String vCodeId, String vCode, ArrayList<String> accountNames);
    }

    interface ErrorListener {
        void onRegisterError(MMResponse response);

        void onRegisterFailure(MMResponse response);
    }
}
