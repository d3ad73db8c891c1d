/*
 * Declares the account-login contract. Service posts the request as one form field and emits the
 * raw response body as an Observable String. ResultCallback starts the call from two credentials.
 * The other callbacks report success as two strings, or hand back an MMResponse on error or
 * failure.
 */
package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface AccountLoginApi {
    interface Service {
        /**
         * Form encoding sends req in the POST body instead of the URL. The call runs only once the
         * returned Observable is subscribed.
         */
        @FormUrlEncoded
        @POST("/api/Login/AccountLogin/login")
        Observable<String> login(
                @Field("req") String req
        );
    }

    interface ResultCallback {
        /**
         * Takes the telephone and password.
         */
        void requestAccountLogin(String telephone, String password, ResponseFailureCallback callback);
    }

    interface PairCallback {
        void onSuccess(String methodId, String data);
    }

    interface ErrorListener {
        void onAccountLoginError(MMResponse response);

        void onAccountLoginFailure(MMResponse response);
    }
}
