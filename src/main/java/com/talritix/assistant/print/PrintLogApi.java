/*
 * Declares the print-log contract. PrintLogRequest sends a GET with one req query value and
 * returns the body as a String, and ResultCallback and PrintResultCallback take result text and
 * printed data with template fields.
 */
package com.talritix.assistant.print;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;

/**
 * 打印日志 API 协议
 */
public interface PrintLogApi {

    interface ResultCallback {
        void onPrintLogResult(String result, ResponseFailureCallback callback);
    }

    interface PrintResultCallback {
        void onPrinted(List<String> data, String tplId, String tplName, String printNum, String tplType);
    }

    interface PrintLogRequest {
        @GET("/api/Basic/Print/addPrintLog")
        Observable<String> addPrintLog(@Query("req") String req);
    }
}
