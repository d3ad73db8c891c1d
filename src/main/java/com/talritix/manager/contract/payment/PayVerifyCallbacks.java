package com.talritix.manager.contract.payment;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Paying a freight or collect-on-delivery bill: the view submits the payment fields, the model
 * pays by balance (with a check code) or through a third party, and the result returns to the
 * view.
 */
public interface PayVerifyCallbacks {

    interface PayVerifyApi {
        /**
         * Third-party payment; the eleven values go to the server in this fixed order.
         */
        void pay(String payMode, String totalFee, String type, String useType, String carRecordId, String osType,
                 String redPacketId, boolean payToShipper, String job, String cardId, String payMobile,
                 ValueCallback2 callback);

        /**
         * Balance payment with the pay password.
         */
        void pay(String payMode, String totalFee, String type, String useType, String carRecordId, String password,
                 String redPacketId, boolean payToShipper, String job, String cardId, String payMobile,
                 String depositor, ValueCallback2 callback);
    }

    interface Progress {
        void submit(String tokenType, String recordId, String money, String openId, String notifyUrl, String accountId,
                    String showUrl, String name, String code, String address, String checkCode);
    }

    interface Result {
        void onSuccess(Object value);

        void onError(String message);
    }
}
