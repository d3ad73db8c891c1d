/*
 * Describes a paged customer search. Callback2 takes page, start, a search key and a current date,
 * Request2 takes the built query, and ResultCallback returns a CustomerListInfo or a String
 * message.
 */
package com.talritix.assistant.ebill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.ebill.CustomerListInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CustomerListContract {

    interface ResultCallback {

        void onSuccess(CustomerListInfo customerListInfo);

        void onFailure(String msg);

    }

    interface Callback2 {

        void onLoaded(int page, int start, String key, String cur_date);

    }

    interface Request2 {

        void submitCustomerList(String query, ResponseFailureCallback failureCallback);

    }

    interface Api {

        @GET("/api/Table/Search/customerList")
        Observable<String> fetchCustomerList(@Query("req") String req);
    }

}
