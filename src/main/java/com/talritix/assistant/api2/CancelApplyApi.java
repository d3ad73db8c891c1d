/*
 * Declares one GET request whose body is typed as a plain String and left for the subscriber to
 * parse, plus interfaces to trigger it for an apply id with a failure callback and to report
 * success as an MMResponse or failure as a message.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 撤销异常申请。
 */
public interface CancelApplyApi {

    interface CancelApplyService {
        @GET(ApiPaths.cancelApplyPath)
        Observable<String> cancelApply(@Query("req") String req);
    }

    interface CancelApplyHandler {
        void notifyCancelApply(String applyId, ResponseFailureCallback failureCallback);
    }

    interface CancelApplyCallback {
        void onCancelApplyResult(String params);
    }

    interface CancelApplyListener {
        void onCancelApplySuccess(MMResponse response);

        void onCancelApplyError(String msg);
    }
}
