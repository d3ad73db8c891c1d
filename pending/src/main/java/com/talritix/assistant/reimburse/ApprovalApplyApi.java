package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ReimburseApplyInfo;

import f.c.c_2;
import f.c.e_2;
import f.c.o;

import g.g_2;

public interface ApprovalApplyApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * Form-encoded POST, so the apply payload is sent in the body as the "req" field, not in
         * the URL.
         */
        @e_2
        @o(a = "/api/Basic/Approval/apply")
        g_2<String> apply(@c_2(a = "req") String apply_string);
    }

    interface ResultCallback {

        void onApplyResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        void onApplied(ReimburseApplyInfo info);
        /**
         * Receives a message when the apply request does not produce an info object.
         */
        void onApplyFailed(String msg);
    }
}
