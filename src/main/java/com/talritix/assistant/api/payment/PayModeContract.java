/*
 * Declares a fetch of available pay modes: the GET carries no query, and the callback gets either
 * a PayModeListInfo or an error message.
 */
package com.talritix.assistant.api.payment;

import com.talritix.assistant.model.entity.pay.PayModeListInfo;

import retrofit2.http.GET;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PayModeContract {

    interface View2 {
        void showPayModeList();
    }

    interface Callback2 {
        void onPayModeLoaded(PayModeListInfo payModeListInfo);
        void onPayModeError(String error);
    }

    interface Api {
        @GET("/api//Trade/Trade/getPayModeList")
        Observable<String> getPayModeList();
    }

    interface Presenter {
        /**
         * Only a failure callback is passed, because the request has no inputs.
         */
        void getPayModeList(ResponseFailureCallback failureCallback);
    }

}
