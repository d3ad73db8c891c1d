/*
 * Defines a transfer between accounts as a form-encoded POST, so req goes in the body.
 * ResultCallback takes one prepared request string, while SuccessCallback lists the seven transfer
 * values, including the password.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 账户间转账
 */
public interface VirTransfer {

    interface Api {
        @POST("/api/Trade/Transfer/virTransfer")
        @FormUrlEncoded
        Observable<String> fetchVirTransfer(
                @Field("req") String request);
    }

    interface ResultCallback {
        void onVirTransferResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        /**
         * Unlike sibling View interfaces, the success case is reported here too, with the
         * MMResponse, next to onFailure.
         */
        void onTransferSuccess(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String accountId,
                       String accountType,
                       String amount,
                       String password,
                       String userType,
                       String lineIdIn,
                       String lineIdOut);
    }
}
