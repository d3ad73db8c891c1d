package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import f.c.f_2;
import f.c.t;

import g.g_2;

public interface ApprovalCancelApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * This path has no leading slash, so it resolves against the base URL differently from the
         * others.
         */
        @f_2(a = "api/Basic/Approval/cancelAudit")
        g_2<String> cancelAudit(@t(a = "req") String approval_id);
    }

    interface ResultCallback {

        void onCancelResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Receives the server message with the approval id and flow name of the cancelled item.
         */
        void onCanceled(String msg, String approvalId, String flowName);
    }
}
