/*
 * Defines a paged payment-history list. The request takes seven string filters plus a page number
 * and count, and reports through a ListFlagCallback. The result callback receives MMPayHistory
 * records with a flag. The export callback takes the same filters and paging values, without a
 * callback.
 */
package com.talritix.manager.finance;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.finance.MMPayHistory;

import java.util.ArrayList;

/**
 * 支出记录 API
 */

public interface PayHistoryApi {

    interface PayHistoryRequest {

        /**
         * pageNum and count are passed through unchanged with the filters, and drive paging.
         */
        void request(String type, String operateTime, String payTime, String batchNum, String driverName,
                String carNumber, String startStation, int pageNum, int count, ListFlagCallback callback);

    }

    /** 请求结果回调 */
    interface PayHistoryCallback {

        /**
         * requestFlag is a boxed Boolean, so unboxing it without a null check can throw.
         */
        void onSuccess(ArrayList<MMPayHistory> history, Boolean requestFlag);

        void onError(String msg);

    }

    interface PayHistoryExportCallback {

        void export(String type, String operateTime, String payTime, String batchNum, String driverName,
                String carNumber, String startStation, int pageNum, int count);

    }

}
