/*
 * Declares a Retrofit GET that searches the carrier list with the req query parameter, and the
 * listener contract handed that request string and a ResponseFailureCallback.
 */
package com.talritix.assistant.contact;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CarrierListApi {

    interface Listener {
        void onCarrierList(String requestData, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Table/Search/carrierList")
        Observable<String> getCarrierList(@Query("req") String req);
    }
}
