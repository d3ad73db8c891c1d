package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Contract for the AccountLogin login endpoint, which is separate from the Login login endpoint.
 */
public interface AccountLoginApi {
    interface Service {
        @GET("/api/Login/AccountLogin/login")
        Observable<String> login(
                @Query("req") String req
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
        /**
         * Errors and failures come through two separate callbacks, each carrying the full
         * response.
         */
        void onAccountLoginError(MMResponse response);

        void onAccountLoginFailure(MMResponse response);
    }
}
