/*
 * Declares a fetch of pay types with no inputs; the GET carries no query, and a success delivers a
 * plain list of strings, a failure a message.
 */
package com.talritix.assistant.api.payment;

import retrofit2.http.GET;

import java.util.ArrayList;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PayTypeContract {

    interface View2 {
        void showPayTypeList();
    }

    interface Callback2 {
        void onPayTypeLoaded(ArrayList<String> blogPost);
        void onPayTypeError(String error);
    }

    interface Api {
        @GET("/api//Trade/Trade/getPayTypeList")
        Observable<String> getPayTypeList();
    }

    interface Presenter {
        void getPayTypeList(ResponseFailureCallback failureCallback);
    }

}
