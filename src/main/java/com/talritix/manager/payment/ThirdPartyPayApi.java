/*
 * Declares a Retrofit service for two payment transfer endpoints, plus the callback contracts
 * around it. Action starts a short or full transfer with a ResponseFailureCallback, Progress
 * reports the same arguments, and Result gets an untyped value or an error. The full form adds
 * password and contract to the short form's pay mode, fee, order id and extra.
 */
package com.talritix.manager.payment;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import rx.Observable;

public interface ThirdPartyPayApi {

    interface Progress {
        void onProgress(String payMode, String totalFee, String orderId, String extra);
        void onProgressFull(String payMode, String totalFee, String orderId, String password, String contract, String extra);
    }

    interface Result {
        void onSuccess(Object data);
        void onError(String message);
    }

    // HTTP endpoints for the payment transfer requests
    interface Service {
        @FormUrlEncoded
        @POST("/client.php/Pay/payTransBy3party")
        Observable<String> payByThirdParty(
                @Field("pay_mode") String payMode,
                @Field("total_fee") String totalFee,
                @Field("order_id") String orderId,
                @Field("extra") String extra
        );

        /**
         * The RxJava 1 Observable returned here sends the request only when something subscribes,
         * and then emits the response body as a String.
         */
        @FormUrlEncoded
        @POST("/client.php/Pay/payTrans")
        Observable<String> payTrans(
                @Field("pay_mode") String payMode,
                @Field("total_fee") String totalFee,
                @Field("order_id") String orderId,
                @Field("password") String password,
                @Field("contract") String contract,
                @Field("extra") String extra
        );
    }

    interface Action {
        void onAction(String payMode, String totalFee, String orderId, String extra, ResponseFailureCallback callback);
        void onFullAction(String payMode, String totalFee, String orderId, String password, String contract, String extra, ResponseFailureCallback callback);
    }
}
