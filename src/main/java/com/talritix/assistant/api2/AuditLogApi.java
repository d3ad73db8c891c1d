/*
 * Declares the pieces of one GET request: a Retrofit service that carries a prepared string, and
 * separate interfaces for starting the request with an apply id and failure callback and for
 * receiving its result or error message.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 异常申请的审批记录。
 */
public interface AuditLogApi {

    interface AuditLogService {
        @GET(ApiPaths.getAuditLogPath)
        Observable<String> getAuditLog(@Query("req") String req);
    }

    interface AuditLogHandler {
        void notifyAuditLog(String applyId, ResponseFailureCallback failureCallback);
    }

    interface AuditLogCallback {
        void onAuditLogResult(String params);
    }

    interface AuditLogListener {
        void onAuditLogSuccess(MMResponse response);

        void onAuditLogError(String msg);
    }
}
