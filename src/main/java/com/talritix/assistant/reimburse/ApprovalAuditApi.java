/*
 * Declares the approval-audit contract. Request sends a GET with one req query value and returns
 * the body as a String, and ResultCallback pairs the request text with a ResponseFailureCallback.
 * Callback has two entry points that differ only in an image list.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.ImageBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface ApprovalAuditApi {

    interface Listener {

        void onStart(MMResponse response);

        void onFinish(MMResponse response);
    }

    interface Request {

        @GET("/api/Basic/Approval/audit")
        Observable<String> audit(@Query("req") String audit_string);
    }

    interface ResultCallback {

        void onAuditResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {

        void onAudited(String operation, String pwd, String workFlowName, String flag, String uuid);

        /**
         * Takes the same five string values as onAudited, plus an ImageBean list.
         */
        void onAuditedWithImages(String operation, String pwd, String workFlowName, String flag, String uuid, ArrayList<ImageBean> imgBeanArray);
    }
}
