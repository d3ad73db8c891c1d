package com.talritix.assistant.login;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the switchSelf request. Service sends req as a GET query parameter and emits the body
 * as a String. Success carries no data, and ErrorListener receives a plain error message or a
 * completion signal.
 */
public interface SwitchSelfApi {
    interface Service {
        @GET("/api/Login/Login/switchSelf")
        Observable<String> switchSelf(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestSwitchSelf(String result, ResponseFailureCallback callback);
    }

    interface CompleteCallback {
        void onSuccess();
    }

    interface ErrorListener {
        void onSwitchSelfError(String msg);

        void onSwitchSelfComplete();
    }
}
