package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface CancelReceiptCheckApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * The receipt expense id is sent as the "req" query value of a GET call.
         */
        @f_2(a = "/api/Finance/ReceiptExpense/cancelCheckRecExp")
        g_2<String> cancelCheckRecExp(@t(a = "req") String receipt_expense_id);
    }

    interface ResultCallback {

        void onCancelCheckResult(String param_1, String param_2, ResponseFailureCallback callback);
    }

    interface Callback {

        /**
         * The two flags are passed through to the caller that handles the cancellation.
         */
        void onCancelled(String transferFlag1, String transferFlag2);
    }
}
