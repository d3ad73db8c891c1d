package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取充值方式
 */
public interface PayMode {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/Recharge/getPayMode")
        g_2<String> fetchPayMode(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * Takes no input; the available pay modes come only from the response.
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
