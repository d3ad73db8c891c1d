/*
 * Contract for accepting a trans order through the acceptInner endpoint: Api sends req as a GET
 * query parameter and returns the raw body String, Callback carries the MMResponse for either
 * outcome, and Result passes a JSONArray of selections.
 */
package com.talritix.assistant.c.ab;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;

import org.json.JSONArray;
import retrofit2.http.GET;

/**
 * 受理配载单
 */
public interface TransAccept {

    interface Response {
        void acceptTrans(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onAcceptSuccess(MMResponse mmResponse);
        void onAcceptFailure(MMResponse mmResponse);
    }

    interface Result {
        void onLoaded(JSONArray selectedExpressions);
    }

    interface Api {
        /**
         * 受理配载单
         *
         * @param req 参数
         */
        @GET("/api/Order/Trans/acceptInner")
        Observable<String> requestAccept(@Query("req") String req);
    }
}
