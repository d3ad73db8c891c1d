package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 发起充值
 */
public interface CmmRecharge {

    /**
     * The path ends in App, marking the app variant of the recharge call.
     */
    interface Api {
        @f_2(a = "/api/Trade/Recharge/cmmRechargeApp")
        g_2<String> fetchCmmRecharge(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * memo and phone travel with the card number and amount in the same order as onSuccess.
         */
        void onCmmRechargeResult(String cardNo,
                                 String amount,
                                 String memo,
                                 String phone,
                                 ResponseFailureCallback callback);
    }

    interface View {
        void onCmmRechargeFailure(MMResponse response);

        void onCmmRechargeError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String cardNo, String amount, String memo, String phone);
    }
}
