/*
 * Defines an online payment: a GET to payBy3Cost with req and a raw String reply, where
 * ResultCallback and SuccessCallback both carry the same seven String fields from useType to
 * remark, totalPrice included as a String.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 在线支付
 */
public interface PayBy3Cost {

    interface Api {
        @GET("/api/Trade/OnlinePay/payBy3Cost")
        Observable<String> fetchPayBy3Cost(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * The values stay in this order, matching onSuccess.
         */
        void onResult(String useType,
                      String payMode,
                      String companyId,
                      String uid,
                      String openId,
                      String totalPrice,
                      String remark,
                      ResponseFailureCallback callback);
    }

    /**
     * Both outcomes are handed an MMResponse, so failure and error can be told apart only by which
     * method runs.
     */
    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String useType, String payMode, String companyId, String uid, String openId, String totalPrice, String remark);
    }
}
