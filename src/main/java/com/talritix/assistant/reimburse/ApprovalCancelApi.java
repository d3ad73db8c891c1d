/*
 * Declares the cancel-audit contract: a GET with one req query value, start and finish listeners,
 * and a Callback that takes an operation, an apply id and a number.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApprovalCancelApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        /**
         * This path has no leading slash, so Retrofit resolves it below the base URL's own path,
         * not from the host root as the slash-led paths in the other files are.
         */
        @GET("api/Basic/Approval/cancelAudit")
        Observable<String> cancelAudit(@Query("req") String approval_id);
    }

    interface ResultCallback {

        void onCancelResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {
        void onCanceled(String operation, String applyId, String number);
    }
}
