package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 已绑定银行卡列表
 * /api/Trade/BankCard/bankCardList
 */
public interface BankCardList {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/BankCard/bankCardList")
        g_2<String> fetchBankCardList(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * Takes no input, so the full bound-card list is requested.
         */
        void onResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
