/*
 * Defines starting a recharge: Api sends the req string by GET to cmmRechargeApp and returns the
 * raw body, ResultCallback and SuccessCallback carry amount, accountType, payMode and remark, and
 * View reports failure and error with an MMResponse.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 发起充值
 */
public interface CmmRecharge {

    interface Api {
        @GET("/api/Trade/Recharge/cmmRechargeApp")
        Observable<String> fetchCmmRecharge(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * The values travel in the same order as onSuccess.
         */
        void onCmmRechargeResult(String amount,
                                 String accountType,
                                 String payMode,
                                 String remark,
                                 ResponseFailureCallback callback);
    }

    /**
     * The onCmmRecharge prefix keeps these methods distinct when one class also implements other
     * View interfaces.
     */
    interface View {
        void onCmmRechargeFailure(MMResponse response);

        void onCmmRechargeError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String amount, String accountType, String payMode, String remark);
    }
}
