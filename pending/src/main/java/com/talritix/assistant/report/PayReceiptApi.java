package com.talritix.assistant.report;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.report.BIReceiptPaymentBean;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface PayReceiptApi {

    interface ResultCallback {

        void onPayResult(String receipt, ResponseFailureCallback callback);
    }

    interface Callback {

        /**
         * Receives the summed figures as strings, ready to show without reformatting.
         */
        void onPaid(String advance, String cash, String amount, String rebate, String warehouse);
    }

    interface Listener {

        void onPayReceiptLoaded(BIReceiptPaymentBean data);

        void onError(String msg);
    }

    interface Request {

        /**
         * The filter is sent as the "req" query value.
         */
        @f_2(a = "/api/Table/Search/payRecApp")
        g_2<String> payRecApp(@t(a = "req") String req);
    }
}
