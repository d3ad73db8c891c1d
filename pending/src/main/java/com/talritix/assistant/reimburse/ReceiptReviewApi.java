package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface ReceiptReviewApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * The receipt expense id is sent as the "req" query value of a GET call.
         */
        @f_2(a = "/api/Finance/ReceiptExpense/checkReview")
        g_2<String> checkReview(@t(a = "req") String receipt_expense_id);
    }

    interface ResultCallback {

        void onReviewResult(String receiptExpenseId, String res, ResponseFailureCallback callback);
    }

    interface Callback {

        /**
         * The two transfer flags are handed on unchanged to whoever handles the review outcome.
         */
        void onReviewSuccess(String transferFlag1, String transferFlag2);
    }
}
