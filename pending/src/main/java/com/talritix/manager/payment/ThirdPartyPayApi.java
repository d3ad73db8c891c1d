package com.talritix.manager.payment;

import assistant.common.internet.ResponseFailureCallback;
import f.c.o;

/**
 * Callback shapes and HTTP service for paying through a third party or by transfer.
 */
public interface ThirdPartyPayApi {

    interface Progress {
        /**
         * Short form, for the third-party endpoint without password or contract.
         */
        void onProgress(String payMode, String totalFee, String orderId, String extra);
        /**
         * Full form, adding password and contract for the transfer endpoint.
         */
        void onProgressFull(String payMode, String totalFee, String orderId, String password, String contract, String extra);
    }

    interface Result {
        void onSuccess(Object data);
        void onError(String message);
    }

    // HTTP endpoints for the payment transfer requests
    interface Service {
        /**
         * Form-posts pay_mode, total_fee, order_id and extra; the response body arrives as a
         * string.
         */
        @f.c.e_2
        @o(a = "/client.php/Pay/payTransBy3party")
        g.g_2<String> payByThirdParty(
                @f.c.c_2(a = "pay_mode") String payMode,
                @f.c.c_2(a = "total_fee") String totalFee,
                @f.c.c_2(a = "order_id") String orderId,
                @f.c.c_2(a = "extra") String extra
        );

        /**
         * Form-posts the same fields as payByThirdParty plus password and contract.
         */
        @f.c.e_2
        @o(a = "/client.php/Pay/payTrans")
        g.g_2<String> payTrans(
                @f.c.c_2(a = "pay_mode") String payMode,
                @f.c.c_2(a = "total_fee") String totalFee,
                @f.c.c_2(a = "order_id") String orderId,
                @f.c.c_2(a = "password") String password,
                @f.c.c_2(a = "contract") String contract,
                @f.c.c_2(a = "extra") String extra
        );
    }

    /**
     * Actions reply through ResponseFailureCallback, matching the short and full request forms.
     */
    interface Action {
        void onAction(String payMode, String totalFee, String orderId, String extra, ResponseFailureCallback callback);
        void onFullAction(String payMode, String totalFee, String orderId, String password, String contract, String extra, ResponseFailureCallback callback);
    }
}
