/*
 * Declares contracts for setting up a trade. Action either submits company, area, tbName, two
 * password entries, province and city, or finishes. Done delivers a trade's id, site, order type,
 * amount, flag, title and content, and Result has empty and error outcomes.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

public interface TradeCallbacks {

    /**
     * onTradeAction answers through a TextCallback, while onFinish answers through a
     * ValueCallback2.
     */
    interface Action {
        /**
         * The two password arguments come in as separate strings; nothing here compares them.
         */
        void onTradeAction(String companyName, String area, String tbName, String passwd1,
                           String passwd2, String province, String city, TextCallback callback);
        void onFinish(ValueCallback2 callback);
    }

    interface Done {
        void onTrade(String id, String site, String orderType, String amount,
                     String flag, String title, String content);
    }

    interface Result {
        void onEmpty();
        void onError(String message);
    }
}
