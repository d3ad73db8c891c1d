/*
 * Groups the callback, listener, view and Retrofit interfaces for one order sub-handling flow. The
 * API posts a single form field and returns the raw body as an RxJava Observable of String.
 */
package com.talritix.assistant.contract.order;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderSubContract {

    interface SubHandleCallback {
        void onSubHandled(String[] items);
    }

    interface SubHandleListener {
        void onSubHandle(String params, ResponseFailureCallback callback);
    }

    interface OrderSubView {

        void showSuccess(MMResponse response);

        void showFailure(MMResponse response);
    }

    interface OrderSubApi {

        /**
         * The request is a form-encoded POST, so params travels as the single req field. The
         * response body is left unparsed for the caller.
         */
        @FormUrlEncoded
        @POST("/api/Order/OrderSub/coSubHandle")
        Observable<String> coSubHandle(@Field("req") String params);
    }
}
