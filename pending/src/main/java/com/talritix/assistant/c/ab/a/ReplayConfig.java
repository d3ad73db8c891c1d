package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorReplayConfig;

import f.c.f_2;

import g.g_2;

/**
 * 回放配置
 */

public interface ReplayConfig {

    /**
     * Takes no request data; the replay configuration call has no parameters.
     */
    interface Response {
        void onResponse(ResponseFailureCallback failureCallback);
    }

    interface Callback {
        void onDone();
    }

    interface Result {
        /**
         * Success gives the parsed configuration; a failure or note comes as a plain message.
         */
        void onLoaded(TransMonitorReplayConfig config);
        void onReplayConfigMessage(String message);
    }

    interface Api {
        /**
         * 回放配置
         */
        @f_2(a = "/api/Basic/TransMonitor/getReplayConfig")
        g_2<String> fetchReplayConfig();
    }
}
