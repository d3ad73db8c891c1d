/*
 * Contracts for loading a trade detail: Request and Loader take a record id and a use type, and
 * Listener receives an MMTradeDetail or error text.
 */
package com.talritix.manager.account.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.trade.MMTradeDetail;

public interface TradeDetailCallbacks {

    interface Request {
        void requestTrade(String recordId, String useType, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String recordId, String useType);
    }

    interface Listener {
        void onDetail(MMTradeDetail detail);

        void onError(String errorInfo);
    }
}
