/*
 * Declares a Retrofit GET on ApiPaths.abnormalInfoPath that sends req and tpl as query parameters
 * and emits the body as a String. Further interfaces issue the request, ask by abnormal id with or
 * without a tpl, and receive a parsed AbnormalDetailInfo or an error string.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 异常详情：新增时取空表单，查看或按模板操作时取已有的异常。
 */
public interface AbnormalDetailApi {

    interface AbnormalDetailService {
        @GET(ApiPaths.abnormalInfoPath)
        Observable<String> getAbnormalInfo(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface AbnormalDetailHandler {
        void notifyAbnormalDetail(String params, ResponseFailureCallback failureCallback);
    }

    interface AbnormalDetailCallback {
        void onAbnormalInfoResult(String abnormalId);

        void onAbnormalInfoWithTpl(String abnormalId, String tpl);
    }

    interface AbnormalDetailListener {
        void onAbnormalDetailLoaded(AbnormalDetailInfo detailInfo);

        void onAbnormalDetailError(String error);
    }
}
