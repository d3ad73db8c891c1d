package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;

import f.c.o;

import g.g_2;

/**
 * 获取单个车辆信息
 */

public interface MonitorCarInfo {

    interface Response {
        void onResponse(String req,ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Carries the req with the car id and resetAlert flag, all as strings.
         */
        void onDone(String req, String carId, String resetAlert);
    }

    interface Result {
        /**
         * isAlarm is passed apart from the car data so the caller can branch on it directly.
         */
        void onLoaded(boolean isAlarm, TransMonitorCarInfo carInfoBean);
        void onCarInfoMessage(String message);
    }

    /**
     * POST form request; req is a body field, unlike the query-style GET endpoints.
     */
    interface Api {
        /**
         * 单个车辆信息
         *
         * @param req 参数
         */
        @o(a = "/api/Basic/TransMonitor/queryOne")
        @f.c.e_2
        g_2<String> queryOne(@f.c.c_2(a = "req") String req);
    }
}
