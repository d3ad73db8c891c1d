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
         * opTypes is a list while the amount and time bounds are single strings.
         */
        void onSuccess(String tab,
                       ArrayList<String> opTypes,
                       String minAmount,
                       String maxAmount,
                       String startTime,
                       String endTime,
                       int page,
                       int pageSize);
    }
}
