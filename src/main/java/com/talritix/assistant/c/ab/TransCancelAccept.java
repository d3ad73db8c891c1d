/*
 * Contract for undoing an acceptance through the cancelAcceptInner endpoint: Api sends req as a
 * GET query parameter and returns the raw body String, Callback carries the MMResponse on success
 * or failure, and Result passes a JSONArray of selections.
 */
package com.talritix.assistant.c.ab;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;

import org.json.JSONArray;
import retrofit2.http.GET;

/**
 * 取消受理配载单
 *
 */
public interface TransCancelAccept {

    interface Response {
        void cancelTransAccept(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onCancelAcceptSuccess(MMResponse mmResponse);
        void onCancelAcceptFailure(MMResponse mmResponse);
    }

    interface Result {
        void onLoaded(JSONArray selectedExpressions);
    }

    interface Api {
        /**
         * 取消受理配载单
         *
         * @param req 参数
         */
        @GET("/api/Order/Trans/cancelAcceptInner")
        Observable<String> requestCancelAccept(@Query("req") String req);
    }
}
