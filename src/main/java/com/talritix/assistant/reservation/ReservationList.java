/*
 * Declares the reservation list search. The service GETs with the JSON in "req". The Consumer
 * receives paging figures, the raw result text and parallel status lists. The Listener gets an
 * MMResponse or a message string. The columnNames array holds 23 snake_case column keys.
 */
package com.talritix.assistant.reservation;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * 预约列表接口定义。
 */
public interface ReservationList {

    /**
     * A field declared in an interface is implicitly public static final, so every implementer
     * shares this one array. Its elements can still be reassigned at runtime, because Java arrays
     * are mutable.
     */
    String[] columnNames = {
            "g_volume", "cee_addr_info", "receipt_n", "co_delivery", "declared_value",
            "co_freight_f", "pay_mode", "trsp_mode", "g_weight", "remark",
            "cor_addr_info", "g_name", "create_time", "cor_mobile", "cee_mobile",
            "cor_addr_info_city", "reservation_num", "reservation_status", "cee_addr_info_city",
            "cee_name", "g_num", "cor_name", "order_num"
    };

    interface Service2 {
        @GET("/api/Table/Search/reservationList")
        Observable<String> requestList(@Query("req") String jsonRequest);
    }

    interface Callback2 {
        void sendList(String requestBody, ResponseFailureCallback callback);
    }

    interface Consumer {
        /**
         * Page counts and totals arrive as strings; pageNum and pageSize are ints, and
         * statusList and statusName are parallel lists of status keys and labels.
         */
        void onListLoaded(String totalPage, String total, String totalNull,
                          String resultData,
                          ArrayList<String> statusList, ArrayList<String> statusName,
                          String reservationNum, String queryDatetimeEnd,
                          int pageNum, int pageSize);
    }

    interface Listener {
        void onListResponse(MMResponse response);

        void onListMessage(String message);
    }
}
