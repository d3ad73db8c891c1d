/*
 * Declares three Retrofit GETs that all hit ApiPaths.opAbnormalPath with one req parameter and
 * differ only in method name, so the content of req decides the operation. Handler, callback and
 * dialog interfaces cover single, batch and list requests and report results by operation code.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 异常的操作：登记、修改、删除、处理和审核，都走 opAbnormal，由 op_type 区分。
 */
public interface AbnormalOpApi {

    interface AbnormalOpService {
        /**
         * Retrofit builds each method from its own annotations, so all three send the same kind of
         * request.
         */
        @GET(ApiPaths.opAbnormalPath)
        Observable<String> submitAbnormal(@Query("req") String req);

        @GET(ApiPaths.opAbnormalPath)
        Observable<String> rejectAbnormal(@Query("req") String req);

        @GET(ApiPaths.opAbnormalPath)
        Observable<String> closeAbnormal(@Query("req") String req);
    }

    interface AbnormalOpHandler {
        void notifyAbnormalOp(String abnormalId, JsonObject dealInfo, ResponseFailureCallback failureCallback);

        void notifyAbnormalOpWithTpl(String odLinkId, String abnormalId, JsonObject abnormalInfo,
                                     ResponseFailureCallback failureCallback);

        /**
         * The batch variant takes ids only, with no JsonObject payload.
         */
        void notifyAbnormalOpBatch(ArrayList<String> abnormalIds, ResponseFailureCallback failureCallback);

        void notifyAbnormalOpList(List<String> odLinkIds, JsonObject abnormalInfo,
                                  ResponseFailureCallback failureCallback);

        /**
         * The dual variant carries two payloads, which the callback names detailParams and
         * recordParams.
         */
        void notifyAbnormalOpListDual(List<String> odLinkIds, JsonObject abnormalInfo, JsonObject dualInfo,
                                      ResponseFailureCallback failureCallback);

        void notifyAbnormalOpFailed(String abnormalId, JsonObject auditInfo, ResponseFailureCallback failureCallback);
    }

    interface AbnormalOpCallback {
        void onAbnormalOpResult(String abId, JsonObject des);

        void onAbnormalOpResultWithTpl(String abId, String opType, JsonObject des);

        void onAbnormalOpBatch(ArrayList<String> paramsList);

        void onAbnormalOpListResult(List<String> abnormalIdList, JsonObject params);

        void onAbnormalOpListResultDual(List<String> abnormalIdList, JsonObject detailParams, JsonObject recordParams);

        void onAbnormalOpFailed(String abId, JsonObject des);
    }

    /**
     * 操作结果：code 说明是哪种操作（1 登记，2 修改，3 删除，4 处理，5 审核）。
     */
    interface AbnormalOpDialog {
        void showOpMessage(int code, String message);

        /**
         * Takes the same operation code as showOpMessage.
         */
        void dismissOpDialog(int code);
    }
}
