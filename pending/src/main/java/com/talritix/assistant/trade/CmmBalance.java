package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取账户余额
 */
public interface CmmBalance {

    /**
     * The path ends in 4App, as in CmmAccount.
     */
    interface Api {
        @f_2(a = "/api/Trade/Account/cmmBalance4App")
        g_2<String> fetchCmmBalance(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * Takes no input; the balance comes only from the response.
         */
        void onCmmBalanceResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
