package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgCarStartDetailBean;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the car-start detail lookup. Service sends req as a GET query parameter and emits the
 * body as a String.
 */
public interface CarStartDetailApi {
    interface Service {
        @GET("/api/Table/Search/carStartDetail")
        Observable<String> carStartDetail(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        /**
         * Takes the same key and url pair that StringPairCallback reports, plus a failure
         * callback.
         */
        void requestCarStartDetail(String key, String url, ResponseFailureCallback callback);
    }

    interface StringPairCallback {
        void onSuccess(String key, String url);
    }

    /**
     * Delivers the parsed MsgCarStartDetailBean on success, or the MMResponse on error.
     */
    interface DataListener {
        void onSuccess(MsgCarStartDetailBean msgCarStartDetailBean);

        void onError(MMResponse response);
    }
}
