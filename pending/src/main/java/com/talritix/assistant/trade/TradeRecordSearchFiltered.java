package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取交易记录列表
 */
public interface TradeRecordSearchFiltered {

    /**
     * This uses the same tradeRecordList path as TradeRecordSearch and TradeRecordSearchSimple, so
     * changing the path affects all three.
     */
    interface Api {
        @f_2(a = "/api/Table/Search/tradeRecordList")
        g_2<String> fetchTradeRecordSearchFiltered(
                @t(a = "req") String request,
                @t(a = "tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * date1 and date2 bound the date range; auth is a list, while status and starter are
         * single strings.
         */
        void onResult(String date1,
                      String date2,
                      String keyword,
                      String status,
                      ArrayList<String> auth,
                      String starter,
                      int currentPage,
                      int pageSize, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * This mirrors onResult without the failure callback, except that auth appears here as
         * types.
         */
        void onSuccess(String date1, String date2, String keyword, String status, ArrayList<String> types, String starter, int currentPage, int pageSize);
    }
}
