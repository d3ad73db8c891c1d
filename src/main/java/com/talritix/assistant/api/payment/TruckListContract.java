/*
 * Declares a truck-list search: a req string and a tpl template go out as GET query parameters,
 * and both outcomes hand the caller the full MMResponse to inspect itself.
 */
package com.talritix.assistant.api.payment;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface TruckListContract {

    interface View2 {
        void showTruckList(String req);
    }

    interface Callback2 {
        void onTruckListLoaded(MMResponse response);
        void onTruckListError(MMResponse response);
    }

    interface Api {
        @GET("/api/Table/Search/truckList")
        Observable<String> getTruckList(@Query("req") String param, @Query("tpl") String template);
    }

    interface Presenter {
        void getTruckList(String req, ResponseFailureCallback failureCallback);
    }

}
