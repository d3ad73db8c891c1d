/*
 * Replay configuration contract: Api is a parameterless Retrofit GET to getReplayConfig returning
 * the raw body String, and Response and Model take only a failure callback, since the request
 * needs no input; Result gets the parsed config or a message.
 */
package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorReplayConfig;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 回放配置
 */

public interface ReplayConfig {

    interface Response {
        void onResponse(ResponseFailureCallback failureCallback);
    }

    interface Callback {
        void onDone();
    }

    interface Result {
        void onLoaded(TransMonitorReplayConfig config);
        void onReplayConfigMessage(String message);
    }

    interface Model {
        void requestReplayConfig(ResponseFailureCallback callback);
    }

    interface Api {
        /**
         * 回放配置
         */
        @GET("/api/Basic/TransMonitor/getReplayConfig")
        Observable<String> fetchReplayConfig();
    }
}
