package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.report.BIPaymentBean;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface PayReceiptListApi {

    interface Request {

        /**
         * The filter is sent as the "req" query value.
         */
        @f_2(a = "/api/Table/Search/payRecListApp")
        g_2<String> payRecListApp(@t(a = "req") String req);
    }

    interface ResultCallback {

        void onPayListResult(String arr, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Receives the raw list plus the overall totals and the warehouse totals.
         */
        void onListPaid(String arr, String advance, String cash, String sumAmount, String sumRebate, String wareCash,String wareRebate, String wareAmount);
    }

    interface Listener {

        void onPaymentLoaded(BIPaymentBean data);

        void onError(String msg);
    }
}
