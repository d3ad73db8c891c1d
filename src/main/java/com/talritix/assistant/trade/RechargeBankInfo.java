/*
 * Defines the bank-account recharge info query: a GET to virBankAccRechargeInfo with req, whose
 * result View receives as a RechargeInfo or a plain error message.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.RechargeInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取银行账户充值信息
 */
public interface RechargeBankInfo {

    interface Api {
        @GET("/api/Trade/Recharge/virBankAccRechargeInfo")
        Observable<String> fetchRechargeBankInfo(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * userType is the single input, matching SuccessCallback.onSuccess.
         */
        void onRechargeBankInfoResult(String userType, ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(RechargeInfo rechargeInfo);

        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess(String userType);
    }
}
