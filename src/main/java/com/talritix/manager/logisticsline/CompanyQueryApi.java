/*
 * Searches logistics companies by keyword near a location, one page at a time. query() takes the
 * five values and the request adds a failure callback. The Retrofit service sends them as GET
 * query parameters. The listener gets the raw MMResponse for success or error.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface CompanyQueryApi {
    interface CompanyQueryListener{
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface CompanyQueryRequest{
        void request(String keyWords, String locationLng, String locationLat, int pageIndex, int pageSize,
                          ResponseFailureCallback callback);
    }

    interface CompanyQueryService{
        /**
         * The coordinates travel as strings, and a null string drops its parameter from the URL.
         * pageIndex and pageSize are ints, so they are always sent, for example
         * pageIndex=1&pageSize=20.
         */
        @GET(value = "/client.php/LogisticsLine/getLogisticsCompany")
        Observable<String> getLogisticsCompany(@Query(value = "keyWords") String keyWords
                , @Query(value = "locationLng") String locationLng
                , @Query(value = "locationLat") String locationLat
                , @Query(value = "pageIndex") int pageIndex
                , @Query(value = "pageSize") int pageSize);
    }

    interface CompanyQueryCallback{
        void query(String keyWords, String locationLng, String locationLat, int pageIndex, int pageSize);
    }
}
