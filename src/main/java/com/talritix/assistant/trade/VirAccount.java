/*
 * Defines the account-information query sent to virAccount by GET with req, whose result View
 * receives as an AccountInfo, while errors come as an MMResponse.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.AccountInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取账户信息
 */
public interface VirAccount {

    interface Api {
        @GET("/api/Trade/Account/virAccount")
        Observable<String> fetchVirAccount(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * userType is both the input here and the sole argument of SuccessCallback.onSuccess.
         */
        void onVirAccountResult(String userType, ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(AccountInfo accountInfo);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String userType);
    }
}
