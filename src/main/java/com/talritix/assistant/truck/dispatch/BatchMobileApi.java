/*
 * Declares a mobile variant of the batch list search on the same batchList path that BatchListApi
 * uses. CarManagementFilterView receives the raw MMResponse on both success and failure, so
 * parsing is left to the receiver.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface BatchMobileApi {

    interface Request {
        @GET("/api/Table/Search/batchList")
        Observable<String> batchList(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface View {
        void getBatchMobileList(String req, ResponseFailureCallback responseFailureCallback);
    }

    /**
     * Fields declared in an interface are implicitly public static final, so these three constants
     * are shared by every implementer and can be read without an instance.
     */
    interface BatchMobileConstants {
        public static final String TRUCK_BI_MOBILE_TYPE = "tr_bi_mobile";
        public static final String TRUCK_DOWN_MOBILE_TYPE = "tr_down_mobile";
        public static final String TRUCK_UP_MOBILE_TYPE = "tr_up_mobile";

        /**
         * Nine String filters are followed by two int paging values. Because the strings share one
         * type, their order must match this declaration exactly.
         */
        void loadBatches(String type, String startTime, String endTime, String status, String batchNum, String truckNum, String driver, String orgId, String query, int pageNum, int pageSize);
    }

    interface CarManagementFilterView {
        void onFailed(MMResponse response);

        void onLoaded(MMResponse response);
    }
}
