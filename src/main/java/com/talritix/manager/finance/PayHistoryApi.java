package com.talritix.manager.finance;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.finance.MMPayHistory;

import java.util.ArrayList;

/**
 * 支出记录 API
 */

public interface PayHistoryApi {

    /**
     * The list request takes a ListFlagCallback, so its result carries a flag along with the
     * records.
     */
    interface PayHistoryRequest {

        /**
         * scrollState and scrollByPage are passed through unchanged with the filters and sort, and
         * drive paging.
         */
        void request(String start, String end, String keywords, String payTransQuery, String typeQuery,
                String statusQuery, String sortQuery, int scrollState, int scrollByPage, ListFlagCallback callback);

    }

    /** 请求结果回调 */
    interface PayHistoryCallback {

        /**
         * requestFlag carries the flag from the ListFlagCallback result alongside the records.
         */
        void onSuccess(ArrayList<MMPayHistory> history, Boolean requestFlag);

        void onError(String msg);

    }

    interface PayHistoryExportCallback {

        /**
         * Same parameter order as request, without the callback, so a caller can forward the
         * values directly.
         */
        void export(String startDate, String endDate, String keywords, String payTransQuery, String typeQuery,
                String statusQuery, String sortQuery, int scrollState, int scrollByPage);

    }

}
