/*
 * Declares a paged lookup of one batch's detail: the view passes a batch number and page, the
 * presenter takes the req string with a page index, and the callback yields a CarBatchDetail or
 * the failing MMResponse.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.CarBatchDetail;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface CarBatchDetailContract {

    interface View2 {
        void showCarBatchDetail(String batchNo,  int pageNo);
    }

    interface Callback2 {
        void onCarBatchDetailLoaded(CarBatchDetail batchDetail);
        void onCarBatchDetailError(MMResponse error);
    }

    interface Api {
        // 运输批次详情
        @GET("/api/Table/Search/trBatchDetail")
        Observable<String> getTrBatchDetail(@Query("req") String param);
    }

    interface Presenter {
        void getTrBatchDetail(String req, int pageIndex,ResponseFailureCallback failureCallback);
    }

}
