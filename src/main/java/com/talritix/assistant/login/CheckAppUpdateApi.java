/*
 * Declares the app-update check. Service sends req as a GET query parameter and emits the response
 * body as a String. ResultCallback needs nothing but a failure callback. Success carries no data,
 * while errors and failures each arrive as an MMResponse.
 */
package com.talritix.assistant.login;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

public interface CheckAppUpdateApi {
    interface Service {
        @GET("/api/Client/Login/checkAppUpdate")
        Observable<String> checkAppUpdate(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestCheckAppUpdate(ResponseFailureCallback callback);
    }

    interface CompleteCallback {
        void onSuccess();
    }

    interface ErrorListener {
        void onCheckAppUpdateError(MMResponse response);

        void onCheckAppUpdateFailure(MMResponse response);
    }
}
