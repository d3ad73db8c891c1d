package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取在线充值的收款码
 */
public interface MoneyCode {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/OnlinePay/moneyCode")
        g_2<String> fetchMoneyCode(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * Takes no input, so the request sent is fixed.
         */
        void onMoneyCodeResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
