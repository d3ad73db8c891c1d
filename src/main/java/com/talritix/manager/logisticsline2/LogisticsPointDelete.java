/*
 * Declares the pieces for deleting a logistics point by id: callback and listener shapes for
 * reporting the outcome, and a Retrofit GET endpoint whose response body is typed as a String.
 */
package com.talritix.manager.logisticsline2;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LogisticsPointDelete {
    interface DeleteCallback {
        void onDeleted(String pointId);
    }

    interface DeleteResultCallback {
        void onSuccess();

        void onError(String msg);
    }

    interface DeleteListener {
        void deletePoint(String pointId, ResponseFailureCallback failureCallback);
    }

    interface DeleteApi {
        /**
         * The leading slash makes Retrofit resolve this path against the base URL's host, so any
         * path segment in the base URL is dropped.
         */
        @GET("/client.php/LogisticsLine/delLogisticsPoint")
        Observable<String> deletePoint(@Query("pointId") String point);
    }
}
