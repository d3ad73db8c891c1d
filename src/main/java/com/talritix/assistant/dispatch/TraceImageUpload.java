/*
 * Declares the trace image upload. The sender takes a JSON request string and a map of named file
 * bodies. The service sends them as a multipart POST, with the JSON in part "req" and each map
 * entry as its own part. The Listener gets a done signal or a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 轨迹图片上传接口定义。
 */
public interface TraceImageUpload {

    interface Callback2 {
        void sendUploadTraceImgs(String reqString, Map<String, RequestBody> fileMap, ResponseFailureCallback callback);
    }

    interface Service2 {
        @Multipart
        @POST("/api/Truck/Log/uploadTraceImgs")
        Observable<String> requestUploadTraceImgs(@Part("req") String jsonRequest, @PartMap Map<String, RequestBody> files);
    }

    interface Consumer {
        /**
         * bLinkId, opType, category, type and orderSync are the upload parameters; remarkList
         * carries one remark per image.
         */
        void onUploadPrepared(String bLinkId, String opType, String category, String type,
                              String orderSync,
                              ArrayList<String> remarkList);
    }

    interface Listener {
        void onUploadDone();

        void onUploadMessage(String message);
    }
}
