/*
 * Declares a presenter that loads an MMShuntingInfo from an order id and a second string through a
 * ValueCallback2, and a view that shows it or an error message. InfoCallback reports success with
 * both strings and reports errors with the order id.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMShuntingInfo;

public interface ShuntingInfoContract {
    interface InfoCallback {
        void onSuccess(String orderId, String second);

        void onError(String orderId);
    }

    interface InfoView {
        void showInfo(MMShuntingInfo info);

        void showError(String msg);
    }

    interface InfoPresenter {
        void loadInfo(String orderId, String second, ValueCallback2 callback);
    }
}
