package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.AccountInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取账户信息
 */
public interface VirAccount {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/Account/virAccount")
        g_2<String> fetchVirAccount(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        void onVirAccountResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        /**
         * Receives account details that have already been parsed into AccountInfo.
         */
        void onSuccess(AccountInfo accountInfo);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String request);
    }
}
