/*
 * Fetches city information by type. fetch() starts the call, and the request carries the type with
 * a failure callback. The service sends the type as a GET query parameter. The listener receives
 * the whole MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface CityInfoApi {
    interface CityInfoListener{
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface CityInfoRequest{
        void request(String type,ResponseFailureCallback callback);
    }

    interface CityInfoService{
        /**
         * A null type leaves the query parameter out of the URL.
         */
        @GET(value = "/client.php/LogisticsLine/cityInfo")
        Observable<String> getCityInfo(@Query(value = "type") String type);
    }

    interface CityInfoCallback{
        void fetch(String type);
    }
}
