/*
 * Declares reservation refusal. The request JSON is sent as the "req" query parameter of a GET.
 * The Consumer receives the result text together with the refusal reason, and the Listener gets an
 * MMResponse or a message string.
 */
package com.talritix.assistant.reservation;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 拒绝预约接口定义。
 */
public interface RefuseReservation {

    interface Callback2 {
        void sendRefuse(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Reservation/Reservation/refuse")
        Observable<String> requestRefuse(@Query("req") String jsonRequest);
    }

    interface Consumer {
        /**
         * The reason travels with the result so it can be shown alongside it.
         */
        void onRefused(String resultData, String reason);
    }

    interface Listener {
        void onRefuseResponse(MMResponse response);

        void onRefuseMessage(String message);
    }
}
