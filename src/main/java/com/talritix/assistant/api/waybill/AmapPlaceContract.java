/*
 * Declares a place text search against the public Amap REST service: the keyword and an open map
 * of extra parameters are sent as query values, and the result comes back as a raw info string or
 * an error message.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

// 高德地图 地点搜索v3
public interface AmapPlaceContract {

    interface View2 {
        void showPlaceSearch(String keyword);
    }

    interface Callback2 {
        void onPlaceSearchResult(String info);
        void onPlaceSearchError(String message);
    }

    /**
     * Each QueryMap entry becomes its own query parameter, and Retrofit rejects a null map, key or
     * value there.
     */
    interface Api {
        /**
         * The absolute URL overrides the Retrofit base URL, so this call goes to the Amap host
         * whatever server the client is configured for.
         */
        @GET("https://restapi.amap.com/v3/place/text")
        Observable<String> searchPlace(@Query("keywords") String keywords, @QueryMap Map<String, String> params);
    }

    interface Presenter {
        void searchPlace(String keywords, Map<String, String> params, ResponseFailureCallback failureCallback);
    }

}
