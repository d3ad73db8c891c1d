/*
 * Describes a driving route lookup sent to the AMap web service rather than the app's own backend.
 * origin and destination are named query parameters, and the map adds any further ones. Callback
 * hands back distance and duration as strings together with a failure handler.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 驾车路线查询
 *
 *  接口地址：https://restapi.amap.com/v3/direction/driving
 */
public interface DrivingRouteQuery {

    /** 回调接口 */
    interface Callback {
        void onResult(String distance, String duration, ResponseFailureCallback callback);
    }

    /** 对外接口 */
    interface Listener {
        void onDistanceError(String error);
    }

    /** 服务接口 */
    interface Service {
        /**
         * An absolute URL in the annotation makes Retrofit ignore the configured base URL for this
         * call. A null key or value in the QueryMap makes Retrofit throw.
         */
        @GET("https://restapi.amap.com/v3/direction/driving")
        Observable<String> queryDriving(@Query("origin") String origin, @Query("destination") String dst, @QueryMap Map<String, String> query);
    }

    /** 请求接口 */
    interface Receiver {
        void submitDriving(String origin, String dst, Map<String, String> query, ResponseFailureCallback handler);
    }
}
