package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

import f.c.f_2;
import f.c.t;

import g.g_2;

/**
 * 获取结算记录列表
 */
public interface SettleRecordSearch {

    /**
     * This has its own virSettleRecordList path, separate from tradeRecordList.
     */
    interface Api {
        @f_2(a = "/api/Table/Search/virSettleRecordList")
        g_2<String> fetchSettleRecordSearch(
                @t(a = "req") String request,
                @t(a = "tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * states, order, tags and auth are lists, while type is a single value; page and pageSize
         * control paging.
         */
        void onResult(String date1,
                      String date2,
                      String keyword,
                      String type,
                      ArrayList<String> states,
                      ArrayList<String> order,
                      ArrayList<String> tags,
                      ArrayList<String> auth,
                      int page,
                      int pageSize, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        /**
         * The same ten values as onResult, without the failure callback.
         */
        void onSuccess(String date1,
                       String date2,
                       String keyword,
                       String type,
                       ArrayList<String> states,
                       ArrayList<String> order,
                       ArrayList<String> tags,
                       ArrayList<String> auth,
                       int page,
                       int pageSize);
    }
}
