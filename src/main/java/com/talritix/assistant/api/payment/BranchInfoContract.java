/*
 * Declares the view, callback, Retrofit and presenter interfaces for fetching branch information
 * by region and page size; outcomes return as an untyped list or an error string, each paired with
 * an int position.
 */
package com.talritix.assistant.api.payment;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.ArrayList;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface BranchInfoContract {

    interface View2 {
        void showBranchInfo(String req, String province, String city, String area, String index, int pageSize);
    }

    interface Callback2 {
        void onBranchInfoList(ArrayList list, int position);
        void onBranchInfoError(String error, int position);
    }

    interface Api {
        /**
         * Retrofit needs this annotation for the Field parameter below, which puts req in the POST
         * body instead of the URL.
         */
        @FormUrlEncoded
        @POST("/api/Trade/Trade/getBranchInfo")
        Observable<String> getBranchInfo(@Field("req") String param);
    }

    interface Presenter {
        void getBranchInfo(String req, ResponseFailureCallback failureCallback);
    }

}
