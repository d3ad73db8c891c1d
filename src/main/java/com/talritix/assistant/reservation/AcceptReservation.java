/*
 * Declares reservation acceptance. The sender passes a JSON body that the service GETs in the
 * "req" query parameter. The Listener receives the result as an MMResponse or a message string.
 */
package com.talritix.assistant.reservation;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 接受预约接口定义。
 */
public interface AcceptReservation {

    interface Callback2 {
        void sendAccept(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Reservation/Reservation/accept")
        Observable<String> requestAccept(@Query("req") String jsonRequest);
    }

    interface Consumer {
        void onAccepted(String resultData);
    }

    interface Listener {
        void onAcceptResponse(MMResponse response);

        void onAcceptMessage(String message);
    }
}
