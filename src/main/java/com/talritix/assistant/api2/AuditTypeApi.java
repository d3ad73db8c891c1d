/*
 * Declares one GET request whose prepared string travels as the URL-encoded req query parameter,
 * with interfaces to start it from an apply id and a number, and to receive either a type and
 * value pair or the outcome.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 提交异常审批前取审批类型。
 */
public interface AuditTypeApi {

    interface AuditTypeService {
        @GET(ApiPaths.getAuditTypePath)
        Observable<String> getAuditType(@Query("req") String req);
    }

    interface AuditTypeHandler {
        void notifyAuditType(String applyId, String number, ResponseFailureCallback failureCallback);
    }

    interface AuditTypeCallback {
        void onAuditTypeResult(String type, String value);
    }

    interface AuditTypeListener {
        void onAuditTypeSuccess(MMResponse response);

        void onAuditTypeError(String msg);
    }
}
