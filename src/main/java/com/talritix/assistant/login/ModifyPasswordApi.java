package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Contract for changing a password through the AccountLogin modifyPassword endpoint.
 */
public interface ModifyPasswordApi {
    interface Service {
        @GET("/api/Login/AccountLogin/modifyPassword")
        Observable<String> modifyPassword(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestModifyPassword(String result, ResponseFailureCallback callback);
    }

    interface QuadCallback {
        /**
         * A successful change reports the user id, the phone, the source and the verification
         * code, all as strings.
         */
        void onSuccess(String userId, String phone, String source, String vCode);
    }

    interface ErrorListener {
        void onModifyPasswordError(MMResponse response);

        void onModifyPasswordComplete();
    }
}
