/*
 * Declares a truck-info lookup by vehicle name; the GET takes both a req and a tpl query value,
 * and the success and error callbacks each receive the whole MMResponse.
 */
package com.talritix.assistant.api.payment;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface TruckInfoContract {

    interface View2 {
        void showTruckInfo(String vehName);
    }

    interface Callback2 {
        void onTruckInfoLoaded(MMResponse response);
        void onTruckInfoError(MMResponse response);
    }

    interface Api {
        @GET("/api/Basic/Truck/truckInfo")
        Observable<String> getTruckInfo(@Query("req") String param, @Query("tpl") String template);
    }

    interface Presenter {
        void getTruckInfo(String req, ResponseFailureCallback failureCallback);
    }

}
