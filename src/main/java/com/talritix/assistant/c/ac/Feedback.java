/*
 * Feedback contract: Api sends req as a GET query parameter to the feedback endpoint and returns
 * the raw body String; because it is a query parameter, the req content travels in the URL, and
 * Result reports empty or the MMResponse.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.GET;

/**
 * 反馈
 */
public interface Feedback {

    interface Response {
        void fetchDetail(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(String req);
    }

    interface Result {
        void onEmpty();
        void onLoaded(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 发送反馈
         *
         * @param req 参数
         */
        @GET("/api/Login/Account/feedback")
        Observable<String> requestFeedback(@Query("req") String req);
    }
}
