/*
 * App share info contract: Api is a Retrofit GET with req as a query parameter, returning the raw
 * body String; Result gets the MMResponse whether data loaded or was empty.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.GET;

/**
 * 获取app分享信息
 */

public interface AppShareInfo {

    interface Response {
        /**
         * Takes only the failure callback; no req is passed in.
         */
        void fetchList(ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone();
    }

    interface Result {
        void onShareInfoLoaded(MMResponse mmResponse);
        void onShareInfoEmpty(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 获取分享数据
         *
         * @param req 参数
         */
        @GET("/api/Login/Account/getAppShareInfo")
        Observable<String> fetchAppShareInfo(@Query("req") String req);
    }
}
