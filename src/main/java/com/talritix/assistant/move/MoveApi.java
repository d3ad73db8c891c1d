/*
 * Declares the move-order contracts: a listener for list, detail and add requests, a handler for
 * their results, a Retrofit service with three GET endpoints that each take the req query
 * parameter, and status callbacks that report an int type with either text or an MMResponse.
 */
package com.talritix.assistant.move;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.createmove.AddMoveReq;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MoveApi {

    interface Listener {
        void onMoveResult(String requestData, String requestTag, ResponseFailureCallback callback);
        void onMoveDetailResult(String requestData, String requestTag, String key, ResponseFailureCallback callback);
        /**
         * Adding a move takes a typed AddMoveReq, while addMove on the service takes the req
         * string, so the request has to be turned into that string before it is sent.
         */
        void onAddMoveResult(AddMoveReq request, ResponseFailureCallback callback);
    }

    interface Callback2 {
        void handleMoveDetail(String message, String key, String params);
        void handleMoveRequest(AddMoveReq response);
        void handleMoveKey(String message, String keyObj);
    }

    interface Service2 {
        /**
         * Each path is sent exactly as written, letter case included, so any edit must keep the
         * case the server expects.
         */
        @GET("/api/Order/Move/moveOrderList")
        Observable<String> getMoveOrderList(@Query("req") String req);

        @GET("/api/Order/move/onMoveBuild")
        Observable<String> getOnMoveBuild(@Query("req") String req);

        @GET("/api/order/move/addMove")
        Observable<String> addMove(@Query("req") String req);
    }

    interface MoveStatusCallbacks {
        void onMoveStatusText(int type, String statusText);
        void onMoveStatus(int type, MMResponse response);

        /**
         * Interface fields are implicitly public static final, so these are compile-time int
         * constants with the values 1, 2 and 3.
         */
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
        int VALUE_THREE = 3;

        /**
         * SOURCE retention makes the compiler discard Marker2, so it never reaches the class files
         * and cannot be read by reflection at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Marker2 {}
    }
}
