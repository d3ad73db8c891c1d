/*
 * Fetches the truck trip operation trace. A prebuilt req is sent as a GET query parameter.
 * Listener.onSuccess takes no argument, so it passes on none of the response body, while errors
 * return the MMResponse.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 车次操作轨迹
 *
 * 接口地址：/api/Truck/Log/opTrace
 */
public interface TruckOpTrace {

    /** 回调接口 */
    interface Callback {
        void onResult(String json);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess();
        void onError(MMResponse res);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Truck/Log/opTrace")
        Observable<String> queryOpTrace(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitOpTrace(String req, ResponseFailureCallback handler);
    }
}
