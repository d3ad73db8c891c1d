/*
 * Declares the scan history lookup, keyed by a single link id. The service posts the JSON as form
 * field "req" to the history detail path and emits the raw body. The Listener receives the parsed
 * ScanStockDetailItem list or a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.ScanStockDetailItem;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;

public interface ScanHistoryApi {

    interface Callback2 {
        void sendHistoryDetail(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @FormUrlEncoded
        @POST("/api/Order/Scan/historyDetail")
        Observable<String> requestHistoryDetail(@Field("req") String mHistoryDetail);
    }

    interface Consumer {
        void onHistoryRequested(String odLinkId);
    }

    interface Listener {
        void onHistoryMessage(String message);

        void onHistoryLoaded(ArrayList<ScanStockDetailItem> scanStockDetailList);
    }
}
