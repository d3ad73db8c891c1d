package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 查询代付信息
 */
public interface WithdrawInfo {

    /**
     * The vir path starts with a slash and the cmm path does not, so they resolve differently
     * against the base URL.
     */
    interface Api {
        @f_2(a = "/api/Trade/Withdraw/virWithdrawInfo")
        g_2<String> fetchVirWithdrawInfo(
                @t(a = "req") String request);

        @f_2(a = "api/Trade/Withdraw/cmmWithdrawInfo")
        g_2<String> fetchCmmWithdrawInfo(@t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * isCmm selects which of the two Api methods gets called.
         */
        void onResult(String title, boolean isCmm, ResponseFailureCallback callback);
    }

    interface View {
        void onWithdrawInfoFailure(MMResponse response);

        void onWithdrawInfoError(MMResponse response);

    }

    interface SuccessCallback {
        void onSuccess(String title, boolean isCmm);
    }
}
