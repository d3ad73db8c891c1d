/*
 * Declares the unload scan submission. The sender takes the request JSON together with the list of
 * scanned items and an isScan flag, and the service posts the JSON as form field "req". The
 * Listener receives a parsed ScanVehicleResponse or a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;

public interface ScanUnloadApi {

    interface Callback2 {
        void sendScanUnload(String reqJSON, ArrayList<ScanVehicleData> pickInfoList, boolean isScan, ResponseFailureCallback callback);
    }

    interface Service2 {
        @FormUrlEncoded
        @POST("/api/Truck/Truck/onScanUnload")
        Observable<String> requestScanUnload(@Field("req") String req);
    }

    interface Consumer {
        void onScanUnloadRequested(String resultCode, ArrayList<ScanVehicleData> outBillList, boolean isScan);
    }

    interface Listener {
        void onScanUnloadResult(ScanVehicleResponse msg);

        void onScanUnloadMessage(String json);
    }
}
