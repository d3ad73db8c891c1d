/*
 * Declares a Retrofit GET on ApiPaths.joinListPath with req and tpl query parameters that emits
 * the body as a String. Further interfaces carry the paging and filter values and deliver an
 * AbnormalListResponse or an error string.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;
import com.talritix.assistant.model.entity.abnormal.AbnormalListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 异常列表：按页、单号、公司、类型、状态和登记日期查询。
 */
public interface AbnormalListApi {

    interface AbnormalListService {
        @GET(ApiPaths.joinListPath)
        Observable<String> getAbnormalJoinList(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface AbnormalListHandler {
        /**
         * The handler and the callback take the same nine query values in the same order; the
         * second int is called count here and pageSize in the callback.
         */
        void notifyAbnormalList(int page, int count, String orderNumber, String companyId, String abnType,
                                String status, String beginDate, String endDate, String tab,
                                ResponseFailureCallback failureCallback);
    }

    interface AbnormalListCallback {
        void onAbnormalListResult(int page, int pageSize, String orderNumber, String companyId, String abnType,
                                  String status, String beginDate, String endDate, String tab);
    }

    interface AbnormalListListener {
        void onAbnormalListLoaded(AbnormalListResponse response);

        void onAbnormalListError(String error);
    }
}
