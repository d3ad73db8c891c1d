package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取交易记录列表
 */
public interface TradeRecordSearchSimple {

    /**
     * This is the same path as the other trade record searches; only the request contents differ.
     */
    interface Api {
        @f_2(a = "/api/Table/Search/tradeRecordList")
        g_2<String> fetchTradeRecordSearchSimple(
                @t(a = "req") String request,
                @t(a = "tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * This takes only the date range, keyword and type, with no paging or list filters.
         */
        void onResult(String date1,
                      String date2,
                      String keyword,
                      String type,
                      ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String date1, String date2, String keyword, String type);
    }
}
