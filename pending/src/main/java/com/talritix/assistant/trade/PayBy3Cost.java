package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 在线支付
 */
public interface PayBy3Cost {

    /**
     * The request is passed through unchanged as the "req" query parameter.
     */
    interface Api {
        @f_2(a = "/api/Trade/OnlinePay/payBy3Cost")
        g_2<String> fetchPayBy3Cost(
                @t(a = "req") String request);
    }

    interface ResultCallback {
        /**
         * The payee and payer name and phone fields stay in this order, matching onSuccess.
         */
        void onResult(String type,
                      String amount,
                      String status,
                      String payeeName,
                      String payeePhone,
                      String payerName,
                      String payerPhone,
                      ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String type, String amount, String status, String payeeName, String payeePhone, String payerName, String payerPhone);
    }
}
