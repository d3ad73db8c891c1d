/*
 * Declares the pieces for fetching a company's logistics points: result callbacks that carry an
 * ArrayList of NetPoint or an error message, a listener that takes a target string, and a Retrofit
 * GET endpoint.
 */
package com.talritix.manager.logisticsline2;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.point.NetPoint;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface LogisticsPointQuery {
    interface QueryCallback {
        void onFailure(String msg);
    }

    interface QueryResultCallback {
        void onSuccess(ArrayList<NetPoint> points);

        void onError(String msg);
    }

    interface QueryListener {
        void onResult(String target, ResponseFailureCallback failureCallback);
    }

    interface QueryApi {
        /**
         * Only companyId is sent. The body comes back as a String, so the subscriber must build
         * NetPoint objects from it.
         */
        @GET("/client.php/LogisticsLine/getLogisticsPoint")
        Observable<String> getPoints(@Query("companyId") String companyId);
    }
}
