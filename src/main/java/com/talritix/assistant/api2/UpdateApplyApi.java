/*
 * Declares the GET request on ApiPaths.auditToUpdateApplyPath, which receives a prepared params
 * string as req, plus interfaces for triggering it with a failure callback and for reporting an
 * MMResponse on success or a message on failure.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 审批中的申请转为可编辑。
 */
public interface UpdateApplyApi {

    interface UpdateApplyService {
        @GET(ApiPaths.auditToUpdateApplyPath)
        Observable<String> auditToUpdateApply(@Query("req") String req);
    }

    interface UpdateApplyHandler {
        void notifyUpdateApply(String params, ResponseFailureCallback failureCallback);
    }

    interface UpdateApplyCallback {
        void onUpdateApplyResult(String params);
    }

    interface UpdateApplyListener {
        void onUpdateApplySuccess(MMResponse response);

        void onUpdateApplyError(String msg);
    }
}
