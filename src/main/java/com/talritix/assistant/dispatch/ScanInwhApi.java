/*
 * Declares the warehouse-in scan. The service posts JSON as form field "req" and emits the raw
 * body. The Consumer takes the vehicle list and a completion signal. The Listener splits outcomes
 * four ways: a vehicle list, a parsed ScanStockResponse, a plain message and an error string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.ScanStockResponse;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;

public interface ScanInwhApi {

    interface Callback2 {
        void sendInwh(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @FormUrlEncoded
        @POST("/api/Order/Scan/inwh")
        Observable<String> requestInwh(@Field("req") String toJSON);
    }

    interface Consumer {
        void onInwhVehicles(ArrayList<ScanVehicleData> vehicles);

        void onInwhDone();
    }

    interface Listener {
        void onInwhVehicleList(ArrayList<ScanVehicleData> voNetList);

        void onInwhResponse(ScanStockResponse scanStockResponse);

        void onInwhMessage(String message);

        void onInwhError(String voException);
    }
}
