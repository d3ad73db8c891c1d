/*
 * Describes fetching top customers for a date. Callback2 takes only the date, Request2 takes the
 * built request, and ResultCallback returns a TopCustomerListInfo or a String message.
 */
package com.talritix.assistant.ebill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.ebill.TopCustomerListInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TopCustomerContract {

    interface ResultCallback {

        void onSuccess(TopCustomerListInfo topCustomerListInfo);

        void onFailure(String msg);

    }

    interface Callback2 {

        void onLoaded(String date);

    }

    interface Request2 {

        void submitTopCustomer(String query, ResponseFailureCallback failureCallback);

    }

    interface Api {

        /**
         * Like the bill query, this endpoint sits under Trade/Bill rather than Table/Search.
         */
        @GET("/api/Trade/Bill/getTopCustomer")
        Observable<String> fetchTopCustomer(@Query("req") String req);
    }

}
