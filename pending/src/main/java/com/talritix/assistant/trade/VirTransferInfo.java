package com.talritix.assistant.trade;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.AccountTransInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取转账信息
 * /api/Trade/Transfer/virTransferInfo
 */
public interface VirTransferInfo {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/Transfer/virTransferInfo")
        g_2<String> fetchVirTransferInfo(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        void onVirTransferInfoResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(AccountTransInfo accountInfo);

        /**
         * Errors come back as a plain message string, not an MMResponse.
         */
        void onError(String msg);
    }

    interface SuccessCallback {
        void onSuccess(String request);
    }
}
