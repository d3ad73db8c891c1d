package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface DeleteReceiptApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * The id to delete is sent as the "req" query value.
         */
        @f_2(a = "/api/Finance/ReceiptExpense/deleteRecExp")
        g_2<String> deleteRecExp(@t(a = "req") String delete_id);
    }

    interface ResultCallback {

        void onDeleteResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Receives the server message after the deletion.
         */
        void onDeleted(String msg);
    }
}
