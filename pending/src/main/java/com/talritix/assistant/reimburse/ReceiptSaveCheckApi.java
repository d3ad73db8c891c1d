package com.talritix.assistant.reimburse;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ReimburseFailedDetail;

import f.c.c_2;
import f.c.e_2;
import f.c.o;

import g.g_2;

import java.util.ArrayList;

public interface ReceiptSaveCheckApi {

    interface Listener {

        /**
         * Reports the status, the pass result and any failed detail rows.
         */
        void onCheckResult(int status, boolean res, ArrayList<ReimburseFailedDetail> detail_list);

        void onError(String msg);
    }

    interface Request {

        /**
         * Form-encoded POST, with the check payload in the "req" body field.
         */
        @e_2
        @o(a = "/api/Finance/ReceiptExpense/saveCheck")
        g_2<String> saveCheck(@c_2(a = "req") String req);
    }

    interface ResultCallback {

        void onSaveCheckResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {

        void onSaved(int status, String msg);
    }
}
