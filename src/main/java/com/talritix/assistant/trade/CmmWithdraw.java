/*
 * Defines the withdrawal request: unlike most calls here it is a form-encoded POST, so req travels
 * in the request body rather than the URL, and the response comes back as a raw String.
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
public interface CmmWithdraw {

    interface Api {
        @FormUrlEncoded
        @POST("/api/Trade/Withdraw/cmmWithdraw")
        Observable<String> fetchCmmWithdraw(
                @Field("req") String request);
    }

    interface ResultCallback {
        /**
         * balance, bankName and bankNum match SuccessCallback.onSuccess in order.
         */
        void onResult(String balance,
                      String bankName,
                      String bankNum,
                      ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String balance, String bankName, String bankNum);
    }
}
