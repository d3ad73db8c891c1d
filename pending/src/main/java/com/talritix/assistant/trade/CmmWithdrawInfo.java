package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 查询代付信息
 */
public interface CmmWithdrawInfo {

    /**
     * This path has no leading slash, matching WithdrawInfo's cmm call.
     */
    interface Api {
        @f_2(a = "api/Trade/Withdraw/cmmWithdrawInfo")
        g_2<String> fetchCmmWithdrawInfo(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * Takes no input; the request is built elsewhere.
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
