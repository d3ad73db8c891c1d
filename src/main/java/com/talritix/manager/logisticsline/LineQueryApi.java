/*
 * Searches logistics lines between a departure area and an arrival area. query() takes the
 * province, city and district for each end, the caller's location, a sort type and paging values.
 * The request adds a failure callback. The service sends all eleven values as GET query
 * parameters, and the listener gets the raw MMResponse.
 */
package com.talritix.manager.logisticsline;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public interface LineQueryApi{
    interface LineQueryListener {
        void onSuccess(MMResponse response);
        void onError(MMResponse response);
    }

    interface LineQueryRequest {
        /**
         * For each end the order is city, province, then district. All nine text values are
         * Strings, so the compiler will not catch two of them passed in swapped positions.
         */
        void request(String departureCity, String departureProvince, String departureDistrict,
                     String arrivalCity, String arrivalProvince, String arrivalDistrict,
                     String locationLng, String locationLat, String sortType, int pageIndex, int pageSize,
                     ResponseFailureCallback callback);
    }

    interface LineQueryService{
        /**
         * Any null String leaves its parameter out of the URL, so a search can give only some of
         * the area fields. The two int paging values are always sent.
         */
        @GET(value = "/client.php/LogisticsLine/getLogisticsLine")
        Observable<String> getLogisticsLine(@Query(value = "departureCity") String departureCity
                , @Query(value = "departureProvince") String departureProvince
                , @Query(value = "departureDistrict") String departureDistrict
                , @Query(value = "arrivalCity") String arrivalCity
                , @Query(value = "arrivalProvince") String arrivalProvince
                , @Query(value = "arrivalDistrict") String arrivalDistrict
                , @Query(value = "locationLng") String locationLng
                , @Query(value = "locationLat") String locationLat
                , @Query(value = "sortType") String sortType
                , @Query(value = "pageIndex") int pageIndex
                , @Query(value = "pageSize") int pageSize );
    }

    interface LineQueryCallback{
        void query(String departureCity, String departureProvince, String departureDistrict,
                     String arrivalCity, String arrivalProvince, String arrivalDistrict,
                     String locationLng, String locationLat, String sortType, int pageIndex, int pageSize);
    }
}
