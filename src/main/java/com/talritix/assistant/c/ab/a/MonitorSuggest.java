/*
 * Monitoring suggestion contract: Api POSTs req as a form-encoded field to the sug endpoint and
 * returns the raw body String; Result gets the parsed list or a message.
 */
package com.talritix.assistant.c.ab.a;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;

import retrofit2.http.POST;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * 获取监控联想
 */

public interface MonitorSuggest {

    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(String type, String query);
    }

    interface Result {
        /**
         * type is an int here, but Callback.onDone passes type as a String.
         */
        void onLoaded(int type, TransMonitorCarList carListBean);
        void onMessage(String message);
    }

    interface Model {
        void requestSuggest(String keyword, ResponseFailureCallback callback);
    }

    interface Api {
        /**
         * 获取联想列表
         *
         * @param req 参数
         */
        @POST("/api/Basic/TransMonitor/sug")
        @FormUrlEncoded
        Observable<String> suggest(@Field("req") String req);
    }
}
