package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.RechargeInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取银行账户充值信息
 */
public interface RechargeBankInfo {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/Recharge/virBankAccRechargeInfo")
        g_2<String> fetchRechargeBankInfo(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        void onRechargeBankInfoResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        /**
         * Receives the recharge details already parsed into RechargeInfo.
         */
        void onSuccess(RechargeInfo rechargeInfo);

        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess(String request);
    }
}
