package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface SettleReceiptApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * The settle payload is sent as the JSON string in the "req" query value.
         */
        @f_2(a = "/api/Finance/ReceiptExpense/settleRecExp")
        g_2<String> settleRecExp(@t(a = "req") String settle_json_string);
    }

    interface ResultCallback {
        void onSettleResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Receives the server message after settling.
         */
        void onSettled(String msg);
    }
}
