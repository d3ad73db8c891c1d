package com.talritix.assistant.reimburse;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ApprovalInfoBean;

import f.c.f_2;
import f.c.t;

import g.g_2;

import java.util.ArrayList;

/**
 * 审核记录
 */

public interface AuditLogApi {

    interface Listener {

        /**
         * Called with the log entries once the audit log has been fetched.
         */
        void onLogListReceived(ArrayList<ApprovalInfoBean.AppLogBean> appLogBeanArray);

        void onLoadFailed(String msg);
    }

    interface Request {

        /**
         * The approval id travels as the "req" query value, so it must be encoded as the server
         * expects.
         */
        @f_2(a = "/api/Basic/Approval/getAuditLog")
        g_2<String> getAuditLog(@t(a = "req") String approvalId);
    }

    interface ResultCallback {

        void onAuditLogResult(String approvalId, ResponseFailureCallback callback);
    }

    interface Callback {

        void onLogsLoaded(String jsonString);
    }
}
