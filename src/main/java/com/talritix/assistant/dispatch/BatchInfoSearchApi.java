/*
 * Declares the paged batch search by batch number. The service posts the request JSON as the form
 * field "req" to the batch list path and emits the raw response text as an RxJava Observable. The
 * nested types carry the request in, and hand a BatchInfo list with a hasNext flag, or a message
 * string, back out.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.BatchInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;

public interface BatchInfoSearchApi {

    interface Callback2 {
        void sendBatchInfoList(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @FormUrlEncoded
        @POST("/api/Table/Search/batchList")
        Observable<String> requestBatchInfoList(@Field("req") String mPayeeSug);
    }

    interface Consumer {
        void onBatchInfoRequested(String batchNum, int pageNum, int pageSize);
    }

    interface Listener {
        void onBatchInfoMessage(String token);

        void onBatchInfoLoaded(ArrayList<BatchInfo> batchListInfo, boolean hasNext);
    }
}
