/*
 * Declares contracts for loading one trade's details by out trade number and use type with a
 * ValueCallback2 reply. Result gets the MMTradeDetail or an error, and Progress reports a
 * transaction id and mode.
 */
package com.talritix.manager.payment;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.trade.MMTradeDetail;

public interface TradeDetailCallbacks {

    interface Action {
        void onAction(String outTradeNo, String useType, ValueCallback2 callback);
    }

    interface Result {
        void onLoaded(MMTradeDetail data);
        void onError(String message);
    }

    interface Progress {
        void onProgress(String transId, String transMode);
    }
}
