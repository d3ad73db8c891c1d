/*
 * Home config upload contract: Api sends the config as the req query parameter of a GET, so it
 * travels in the URL and Retrofit URL-encodes it; the raw body String returns, and Result reports
 * empty or the MMResponse.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.GET;

/**
 * 上传首页配置
 */

public interface HomeConfigUpload {

    interface Response {
        void uploadConfig(String jsonString, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(String config);
    }

    interface Result {
        void onEmpty();
        void onLoaded(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 上传首页配置
         *
         * @param config 参数
         */
        @GET("/api/Login/Account/uploadHomeCfg")
        Observable<String> requestUploadHomeCfg(@Query("req") String config);
    }
}
