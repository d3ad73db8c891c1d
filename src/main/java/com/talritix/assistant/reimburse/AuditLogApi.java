/*
 * Declares the audit-log contract. Request sends a GET with one req query value and returns the
 * body as a String, Listener receives either AppLogBean entries or a failure message, and
 * Callback.loadAuditLog takes a jsonString.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ApprovalInfoBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * 审核记录
 */

public interface AuditLogApi {

    interface Listener {

        void onLogListReceived(ArrayList<ApprovalInfoBean.AppLogBean> appLogBeanArray);

        void onLoadFailed(String msg);
    }

    interface Request {

        @GET("/api/Basic/Approval/getAuditLog")
        Observable<String> getAuditLog(@Query("req") String approvalId);
    }

    interface ResultCallback {

        void onAuditLogResult(String approvalId, ResponseFailureCallback callback);
    }

    interface Callback {

        void loadAuditLog(String jsonString);
    }
}
