/*
 * Declares a truck operation call whose request is a single req string sent as a GET query
 * parameter; the success and error callbacks both receive the full MMResponse rather than a parsed
 * value.
 */
package com.talritix.assistant.api.payment;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OpTruckContract {

    interface View2 {
        void showOpTruck(String req);
    }

    interface Callback2 {
        void onOpTruckSuccess(MMResponse response);
        void onOpTruckError(MMResponse response);
    }

    interface Api {
        @GET("/api/Basic/Truck/opTruck")
        Observable<String> opTruck(@Query("req") String param);
    }

    interface Presenter {
        void opTruck(String param, ResponseFailureCallback failureCallback);
    }

}
