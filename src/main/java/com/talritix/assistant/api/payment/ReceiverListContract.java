/*
 * Declares a keyword-driven receiver lookup: the view takes a keyword, the presenter sends a req
 * string as a GET query parameter, and results arrive as a list of PayeeInfo entries or an error
 * message.
 */
package com.talritix.assistant.api.payment;

import com.talritix.assistant.model.entity.vehicle.PayeeInfoList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface ReceiverListContract {

    interface View2 {
        void showReceiverList(String keyword);
    }

    interface Callback2 {
        void onReceiverListLoaded(ArrayList<PayeeInfoList.PayeeInfo> payeeInfos);
        void onReceiverListError(String error);
    }

    interface Api {
        @GET("/api/Trade/Trade/getReceiverList")
        Observable<String> getReceiverList(@Query("req") String param);
    }

    interface Presenter {
        void getReceiverList(String req, ResponseFailureCallback failureCallback);
    }

}
