package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the config save. Although it stores settings, Service issues a GET and sends req as a
 * query parameter, so the request content appears in the URL. ResultCallback starts it from one
 * key, and StringCallback reports one string on success.
 */
public interface SaveConfigApi {
    interface Service {
        @GET("/api/Basic/Message/saveConfig")
        Observable<String> saveConfig(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestSaveConfig(String key, ResponseFailureCallback callback);
    }

    interface StringCallback {
        void onSuccess(String messageId);
    }

    interface ErrorListener {
        void onError(MMResponse response);

        void onComplete();
    }
}
