/*
 * Sets out the Arrival commonHandle call. Receiver takes a prebuilt req string and a failure
 * handler, the Service sends that string as the req query parameter of a GET, and Listener gets an
 * untyped body or an error message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Arrival 通用处理
 *
 * 接口地址：/api/Basic/Arrival/commonHandle
 */
public interface ArrivalCommonHandle {

    /** 回调接口 */
    interface Callback {
        void onResult(String json);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(Object body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Basic/Arrival/commonHandle")
        Observable<String> queryHandle(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitHandle(String req, ResponseFailureCallback handler);
    }
}
