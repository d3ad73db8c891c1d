/*
 * Contract for the transHandle endpoint: Api sends req as a GET query parameter and returns the
 * raw body String, Callback carries the MMResponse for success or failure, and Result passes back
 * only the req string, not parsed data.
 */
package com.talritix.assistant.c.ab;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.GET;

/**
 * 配载单操作
 *
 */
public interface TransHandle {

    interface Response {
        void handleTrans(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onHandleSuccess(MMResponse mmResponse);

        void onHandleFailure(MMResponse mmResponse);
    }

    interface Result {
        void onLoaded(String req);
    }

    interface Api {
        /**
         * 配载单操作
         *
         * @param req 参数
         */
        @GET("/api/Order/Trans/transHandle")
        Observable<String> requestHandle(@Query("req") String req);
    }
}
