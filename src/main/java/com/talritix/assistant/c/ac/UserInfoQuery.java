/*
 * Current user query contract: Api is a GET to getUserInfo with req as a query parameter,
 * returning the raw body String, while Response takes only a failure callback; Result gets the
 * MMResponse whether it loaded or was empty.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.GET;

/**
 * 获取用户信息
 */

public interface UserInfoQuery {

    interface Response {
        void fetchCurrentUser(ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone();
    }

    interface Result {
        void onLoaded(MMResponse mmResponse);
        void onEmpty(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 获取用户信息
         *
         * @param req 参数
         */
        @GET("/api/Login/Account/getUserInfo")
        Observable<String> fetchUserInfo(@Query("req") String req);
    }
}
