/*
 * Contract for rejecting a trans order via rejectInner: Api sends req as a GET query parameter and
 * returns the raw body String; Callback reports either outcome with the MMResponse, and Result
 * receives a JSONArray.
 */
package com.talritix.assistant.c.ab;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;

import org.json.JSONArray;
import retrofit2.http.GET;

/**
 * 驳回配载单
 *
 */
public interface TransReject {

    interface Response {
        void rejectTrans(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onSuccess(MMResponse mmResponse);
        void onFailure(MMResponse mmResponse);
    }

    interface Result {
        void onLoaded(JSONArray jsonArray);
    }

    interface Api {
        /**
         * 驳回配载单
         *
         * @param req 参数
         */
        @GET("/api/Order/Trans/rejectInner")
        Observable<String> requestReject(@Query("req") String req);
    }
}
