package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;

import retrofit2.http.POST;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * 轨迹回放
 */

public interface MonitorReplay {

    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Replay options (driver, car number and time range) all arrive as strings for the caller
         * to build req from.
         */
        void onDone(String drPhone, String drName, String carNum, String startTime, String endTime);
    }

    interface Result {
        /**
         * Replay points reuse the car list entity type.
         */
        void onLoaded(TransMonitorCarList carTrailBean);
        void onMessage(String message);
    }

    interface Model {
        void requestReplay(String param, ResponseFailureCallback callback);
    }

    interface Api {
        /**
         * 轨迹回放
         *
         * @param req 参数
         */
        @POST("/api/Basic/TransMonitor/replay")
        @FormUrlEncoded
        Observable<String> replay(@Field("req") String req);
    }
}
