package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.c_2;
import f.c.e_2;
import f.c.o;

import g.g_2;

public interface ModifyReceiptApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * Form-encoded POST, with the changes in the "req" body field.
         */
        @e_2
        @o(a = "/api/Finance/ReceiptExpense/modifyRecExp")
        g_2<String> modifyRecExp(@c_2(a = "req") String req);
    }

    interface ResultCallback {

        void onModifyResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Receives the server message after the change.
         */
        void onModified(String msg);
    }
}
