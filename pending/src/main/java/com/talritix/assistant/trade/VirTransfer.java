package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.c_2;
import f.c.e_2;
import f.c.o;

import g.g_2;

/**
 * 账户间转账
 */
public interface VirTransfer {

    /**
     * This is the only POST here; "req" is sent as a form field, so it stays out of the URL.
     */
    interface Api {
        @o(a = "/api/Trade/Transfer/virTransfer")
        @e_2
        g_2<String> fetchVirTransfer(
                @c_2(a = "req") String request);
    }

    interface ResultCallback {
        void onVirTransferResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * The transfer values are split into separate fields, while onVirTransferResult takes a
         * single request string.
         */
        void onSuccess(String fromAccount,
                       String toAccount,
                       String toAccountName,
                       String amount,
                       String password,
                       String remark,
                       String extra);
    }
}
