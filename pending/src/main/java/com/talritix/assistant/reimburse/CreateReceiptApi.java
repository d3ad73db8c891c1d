package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.c_2;
import f.c.e_2;
import f.c.o;

import g.g_2;

public interface CreateReceiptApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * Form-encoded POST, with the new receipt in the "req" body field.
         */
        @e_2
        @o(a = "/api/Finance/ReceiptExpense/createRecExp")
        g_2<String> createRecExp(@c_2(a = "req") String req);
    }

    interface ResultCallback {

        void onCreateResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Receives the server message once the receipt has been created.
         */
        void onCreated(String msg);
    }
}
