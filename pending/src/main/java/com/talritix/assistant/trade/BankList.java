package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取银行列表
 * /api/Trade/BankCard/getBankList
 */
public interface BankList {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/BankCard/getBankList")
        g_2<String> fetchBankList(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * Takes no request, so the caller supplies a fixed request itself.
         */
        void onBankListResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
