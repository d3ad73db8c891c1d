/*
 * Declares the getOdLogInfo lookup for a waybill: the GET carries both a req and a raw query
 * value, the presenter also takes a waybill id and operation info, and success arrives as a
 * ProcessRecord.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.ProcessRecord;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OdLogContract {

    interface View2 {
        void showOdLog(String param, String wayBillNo, String message);
    }

    interface Callback2 {
        void onOdLogLoaded(ProcessRecord processRecord);
        void onOdLogError(String error);
    }

    interface Api {
        @GET("/api/Table/Search/getOdLogInfo")
        Observable<String> getOdLogInfo(@Query("req") String param, @Query("raw") String raw);
    }

    interface Presenter {
        void getOdLogInfo(String waybillid, String operation_info, String param, ResponseFailureCallback failureCallback);
    }

}
