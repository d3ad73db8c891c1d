/*
 * Describes a bill query for a date. Callback2 takes the date and a query string, Request2 takes
 * the built request, and ResultCallback returns an EbillInfo or a String message.
 */
package com.talritix.assistant.ebill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.ebill.EbillInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface QueryBillContract {

    interface ResultCallback {

        void onSuccess(EbillInfo ebillInfo);

        void onFailure(String msg);

    }

    interface Callback2 {

        void onLoaded(String date, String query);

    }

    interface Request2 {

        void submitQueryBill(String query, ResponseFailureCallback failureCallback);

    }

    interface Api {

        @GET("/api/Trade/Bill/queryBill")
        Observable<String> fetchQueryBill(@Query("req") String req);
    }

}
