/*
 * Declares the loading list query. The sender takes a progress bill, a bill id, an int type and a
 * failure callback, and the service GETs the list path with the JSON in "req". The Listener
 * receives a LoadManifestResponse together with an int marker, or a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.LoadManifestResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 装车清单接口定义。
 */
public interface LoadingListApi {

    interface Callback2 {
        /**
         * type is an int flag sent together with the bill identifiers; failures go to the
         * callback.
         */
        void sendLoadingList(String progressBill, String billId, int type, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Table/Search/trLoadingList")
        Observable<String> requestLoadingList(@Query("req") String jsonRequest);
    }

    interface Consumer {
        void onLoaded(String progressStart, String billId, int type);
    }

    interface Listener {
        void onLoadManifest(LoadManifestResponse loadManifestResponse, int changeOnWhat);

        void onLoadingMessage(String message);
    }
}
