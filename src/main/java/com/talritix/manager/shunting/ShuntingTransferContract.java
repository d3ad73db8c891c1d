/*
 * Declares a presenter that transfers an order by id through a TextCallback, a view that reports
 * success or an error message, and a callback whose onError receives the order id.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.TextCallback;

public interface ShuntingTransferContract {
    interface TransferCallback {
        void onError(String orderId);
    }

    interface TransferView {
        void onSuccess();

        void showError(String msg);
    }

    interface TransferPresenter {
        void transfer(String orderId, TextCallback callback);
    }
}
