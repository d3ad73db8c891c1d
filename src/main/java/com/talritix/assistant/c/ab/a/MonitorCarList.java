/*
 * Vehicle list monitoring contract: Api POSTs req as a form-encoded field to queryAll and returns
 * the raw body String; Result gets the parsed list or a message.
 */
package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;

import retrofit2.http.POST;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * 获取车辆列表
 */

public interface MonitorCarList {

    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Gets the type used, so the caller can repeat the same query later.
         */
        void onDone(String type);
    }

    interface Result {
        /**
         * Pairs the list with a req string, letting the listener relate the data to a query.
         */
        void onLoaded(TransMonitorCarList carListBean, String req);
        void onCarListMessage(String message);
    }

    interface Model {
        void requestCarList(String param, ResponseFailureCallback callback);
    }

    interface Api {
        /**
         * 请求车辆列表
         *
         * @param req 参数
         */
        @POST("/api/Basic/TransMonitor/queryAll")
        @FormUrlEncoded
        Observable<String> queryAll(@Field("req") String req);
    }
}
