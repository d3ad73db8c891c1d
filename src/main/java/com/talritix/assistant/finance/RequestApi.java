/*
 * Declares a generic multipart POST whose target URL is given for each call, together with a
 * handler for it and a result listener that takes a map and two strings.
 */
package com.talritix.assistant.finance;

import assistant.common.internet.ResponseFailureCallback;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import java.util.Map;

/**
 * 发送请求
 */
public interface RequestApi {
    interface CallbackHandler {
        /**
         * The multipart body is posted as is; the string names the target URL.
         */
        void handleRequest(String url, MultipartBody body, ResponseFailureCallback responseFailureCallback);
    }

    interface MapResultListener {
        void onResult(Map<String, String> map, String str, String str2);
    }

    interface UploadApi {
        @POST
        Observable<String> postRequest(@Url String url, @Body MultipartBody body);
    }
}
