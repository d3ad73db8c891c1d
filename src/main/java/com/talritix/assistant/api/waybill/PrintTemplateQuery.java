/*
 * Fetches a print template. Next to the usual Service and Receiver, Helper submits or applies
 * lists of request fields, and buildTemplate combines a full string with an Object-keyed data map
 * into a String. Callback reports the template as raw text or as a string map.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 获取打印模板
 *
 * 接口地址：/api/Client/Print/getPrintTpl
 */
public interface PrintTemplateQuery {

    /** 回调接口 */
    interface Callback {
        void onResult(String tpl);
        void onMapResult(Map<String, String> tpl);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Client/Print/getPrintTpl")
        Observable<String> queryPrintTpl(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitPrintTpl(String req, ResponseFailureCallback handler);
    }

    /** 请求辅助操作 */
    interface Helper {
        void submitFields(List<String> fields, ResponseFailureCallback callback);

        void applyFields(List<String> reqFields);

        /**
         * This array variant reports through Callback, while submitFields takes a failure handler
         * instead.
         */
        void applyFieldsWithCallback(String[] reqFields, Callback callback);

        String buildTemplate(String full, Map<Object, Object> data);
    }
}
