package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取账户信息
 */
public interface CmmAccount {

    /**
     * The path ends in 4App, which marks it as separate from any non-app variant.
     */
    interface Api {
        @f_2(a = "/api/Trade/Account/cmmAccount4App")
        g_2<String> fetchCmmAccount(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * Takes no input; the request is built elsewhere.
         */
        void onCmmAccountResult(ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess();
    }
}
