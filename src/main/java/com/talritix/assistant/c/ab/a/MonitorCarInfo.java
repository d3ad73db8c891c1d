/*
 * Single-vehicle monitoring contract: Api POSTs req as a form-encoded field to queryOne and
 * returns the raw body String; Response and Model both take a string plus a failure callback, and
 * Result reports the parsed car info with an alarm flag, or a message.
 */
package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;

import retrofit2.http.POST;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * 获取单个车辆信息
 */

public interface MonitorCarInfo {

    interface Response {
        void onResponse(String req,ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Carries the driver phone, driver name and car number, all as strings.
         */
        void onDone(String drPhone, String drName, String carNum);
    }

    interface Result {
        /**
         * isAlarm travels beside the car info rather than inside it.
         */
        void onLoaded(boolean isAlarm, TransMonitorCarInfo carInfoBean);
        void onCarInfoMessage(String message);
    }

    interface Model {
        void requestCarInfo(String param, ResponseFailureCallback callback);
    }

    interface Api {
        /**
         * 单个车辆信息
         *
         * @param req 参数
         */
        @POST("/api/Basic/TransMonitor/queryOne")
        @FormUrlEncoded
        Observable<String> queryOne(@Field("req") String req);
    }
}
