package com.talritix.assistant.c.ab;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;

import org.json.JSONArray;
import retrofit2.http.GET;

/**
 * 取消配载
 */
public interface TransCancel {

    /**
     * Two entry points: cancelTransInner and cancelTrans; Api also has two cancel endpoints, inner and
     * plain.
     */
    interface Response {
        void cancelTransInner(String req, ResponseFailureCallback callback);

        void cancelTrans(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onCancelSuccess(MMResponse mmResponse);
        void onCancelFailure(MMResponse mmResponse);
    }

    interface Result {
        /**
         * Carries both the selected entries and the req string, so the request can be built from
         * either.
         */
        void onLoaded(JSONArray selectedExpressions, String req);
    }

    /**
     * cancelInner and cancel share one req format but are separate server paths.
     */
    interface Api {
        /**
         * 取消内部配载
         *
         * @param req 参数
         */
        @GET("/api/Order/Trans/cancelInner")
        Observable<String> requestCancelInner(@Query("req") String req);

        /**
         * 取消配载
         *
         * @param req 参数
         */
        @GET("/api/Order/Trans/cancel")
        Observable<String> requestCancel(@Query("req") String req);
    }
}
