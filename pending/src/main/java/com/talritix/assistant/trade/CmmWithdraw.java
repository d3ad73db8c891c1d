package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 发起代付
 */
public interface CmmWithdraw {

    /**
     * This is the same path as WithdrawCreate.fetchCmmWithdraw.
     */
    interface Api {
        @f_2(a = "/api/Trade/Withdraw/cmmWithdraw")
        g_2<String> fetchCmmWithdraw(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * balance, bankName and bankNum are passed as strings and are not parsed here.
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
