/*
 * Declares the approval-apply contract. Request posts req as a form-encoded field and returns the
 * body as a String, Listener gets start and finish responses, and Callback reports either a
 * ReimburseApplyInfo or a failure message.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ReimburseApplyInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApprovalApplyApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @FormUrlEncoded
        @POST("/api/Basic/Approval/apply")
        Observable<String> apply(@Field("req") String apply_string);
    }

    interface ResultCallback {

        void onApplyResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        void onApplied(ReimburseApplyInfo info);
        void onApplyFailed(String msg);
    }
}
