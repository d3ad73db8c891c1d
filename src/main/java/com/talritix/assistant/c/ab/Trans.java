/*
 * Contract for submitting a trans request: Api is a Retrofit GET that puts req in the query string
 * and returns the raw body String; Callback reports success or failure with the MMResponse, and
 * Result hands over the types and a JSONArray of selections.
 */
package com.talritix.assistant.c.ab;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;

import org.json.JSONArray;
import retrofit2.http.GET;

/**
 * 配载
 */
public interface Trans {

    interface Response {
        void submitTrans(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onSuccess(MMResponse mmResponse);
        void onFailure(MMResponse mmResponse);
    }

    interface Result {
        void onLoaded(String transType, String type, JSONArray selectedExpressions);
    }

    interface Api {
        /**
         * 配载请求
         * @param req 参数
         */
        @GET("/api/Order/Trans/trans")
        Observable<String> requestTrans(@Query("req") String req);
    }
}
