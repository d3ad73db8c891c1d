/*
 * Declares reservation editing. The request JSON goes out as the "req" query parameter of a GET.
 * The Consumer is keyed by a reservation number, and the Listener gets an MMResponse or a message
 * string.
 */
package com.talritix.assistant.reservation;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 编辑预约接口定义。
 */
public interface EditReservation {

    interface Callback2 {
        void sendEdit(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Reservation/Reservation/edit")
        Observable<String> requestEdit(@Query("req") String jsonRequest);
    }

    interface Consumer {
        void onEdited(String reservationNum);
    }

    interface Listener {
        void onEditResponse(MMResponse response);

        void onEditMessage(String message);
    }
}
