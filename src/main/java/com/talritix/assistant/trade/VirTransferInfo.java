/*
 * Defines the transfer-information query: a GET to virTransferInfo with req, whose result View
 * receives as an AccountTransInfo, or as an error message String.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.AccountTransInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取转账信息
 * /api/Trade/Transfer/virTransferInfo
 */
public interface VirTransferInfo {

    interface Api {
        @GET("/api/Trade/Transfer/virTransferInfo")
        Observable<String> fetchVirTransferInfo(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Takes a prepared request string; SuccessCallback.onSuccess instead receives userType.
         */
        void onVirTransferInfoResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(AccountTransInfo accountInfo);

        /**
         * Errors carry only a message, not an MMResponse.
         */
        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess(String userType);
    }
}
