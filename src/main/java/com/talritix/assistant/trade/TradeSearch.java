package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;

/**
 * 查询条件
 */
public interface TradeSearch {

    /**
     * This contract has no Api or ResultCallback; it only carries the filter values.
     */
    interface View {
        void onFailure(MMResponse response);

        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * types is a list while type is a single string; both are passed separately.
         */
        void onSuccess(String keyword,
                       ArrayList<String> types,
                       String date1,
                       String date2,
                       String status,
                       String type,
                       int page,
                       int pageSize);
    }
}
