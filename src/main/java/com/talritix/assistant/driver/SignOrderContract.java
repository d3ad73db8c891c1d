/*
 * Describes the sign call for an order. Callback2 collects the batch and order link ids, a type,
 * signer name, remark, SMS flag and two ImageBean lists, Request2 takes a single built raw string,
 * and ResultCallback returns a String message.
 */
package com.talritix.assistant.driver;

import com.talritix.assistant.model.entity.common.ImageBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

public interface SignOrderContract {

    interface Request2 {

        void submitSignOrder(String raw, ResponseFailureCallback failureCallback);

    }

    interface Callback2 {

        /**
         * The parts and images lists are passed through; send_sms is taken as given.
         */
        void onLoaded(String b_basic_id, String od_link_id, String type, String sign_name, String sign_remark, String send_sms, ArrayList<ImageBean> parts, ArrayList<ImageBean> images);

    }

    interface ResultCallback {

        /**
         * Success and failure both carry only a message, with no order id.
         */
        void onSuccess(String msg);

        void onFailure(String msg);

    }

    interface Api {

        @GET("/api/Driver/DrBatch/signOrder")
        Observable<String> postSignOrder(@Query("req") String req);
    }

}
