/*
 * Defines creating a withdrawal through either of two form-encoded POST endpoints, virWithdraw and
 * cmmWithdraw, each taking req in the body and returning the raw String reply. ResultCallback and
 * SuccessCallback carry the same seven values in the same order, isVirWithdraw among them.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 发起代付
 */
public interface WithdrawCreate {

    interface Api {
        @FormUrlEncoded
        @POST("/api/Trade/Withdraw/virWithdraw")
        Observable<String> fetchVirWithdraw(
                @Field("req") String request);

        /**
         * This posts to the same cmmWithdraw path as CmmWithdraw.Api.
         */
        @FormUrlEncoded
        @POST("/api/Trade/Withdraw/cmmWithdraw")
        Observable<String> fetchCmmWithdraw(
                @Field("req") String request);
    }

    interface ResultCallback {
        /**
         * isVirWithdraw tells a virtual-account withdrawal apart from an ordinary one.
         */
        void onResult(String userType,
                      String cardId,
                      String amount,
                      String payPassword,
                      String remark,
                      boolean isVirWithdraw,
                      String lineId, ResponseFailureCallback callback);
    }

    /**
     * Failure and error are reported as an MMResponse.
     */
    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String userType, String cardId, String amount, String payPassword, String remark, boolean isVirWithdraw, String lineId);
    }
}
