package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.ArrayList;

/**
 * Dates and paging are passed as strings and sent unchanged as query fields.
 */
public interface PayTransHistoryCallbacks {

    interface Callback {
        void onResponse(String startDate, String endDate, String pageIndex, String pageSize, ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onLoad(String startDate, String endDate, String pageIndex, String pageSize);
    }

    interface HistoryRequest {
        @f_2(a = "/client.php/Account/payTransHistory")
        g_2<String> historyCall(@t(a = "start_date") String startDate,
                                @t(a = "end_date") String endDate,
                                @t(a = "page_index") String pageIndex,
                                @t(a = "page_size") String pageSize);
    }

    interface Listener {
        /**
         * Delivers one page of waybill history entries.
         */
        void onHistory(ArrayList<PayTransWaybillInfo> histories);

        void onError(String message);
    }
}
